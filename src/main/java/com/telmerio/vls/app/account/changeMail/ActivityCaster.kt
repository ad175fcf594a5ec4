/*
 * Gives Dagger the injected Activity as a ChangeMailActivity by casting it; any other activity
 * type throws ClassCastException.
 */
package com.telmerio.vls.app.account.changeMail

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
object ActivityCaster {
    @Provides
    fun cast(activity: Activity): ChangeMailActivity {
        return activity as ChangeMailActivity
    }
}
