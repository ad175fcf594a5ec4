/*
 * Supplies the injected Activity as a DeleteAccountActivity by a plain cast, which throws
 * ClassCastException if any other activity type is bound.
 */
package com.telmerio.vls.app.account.delete

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
object DeleteAccountActivityProvider {

    /**
     * Cast an [Activity] to a [DeleteAccountActivity].
     */
    @Provides
    fun getDeleteAccountActivity(activity: Activity): DeleteAccountActivity = activity as DeleteAccountActivity
}
