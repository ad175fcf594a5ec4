/*
 * Provides the injected Activity cast to ResetPasswordActivity; any other activity type throws
 * ClassCastException.
 */
package com.telmerio.vls.app.account.reset

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
object ActivityCaster {
    @Provides
    fun asResetPasswordActivity(activity: Activity) = activity as ResetPasswordActivity
}
