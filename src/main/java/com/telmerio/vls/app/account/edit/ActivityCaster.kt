/*
 * Dagger module that provides AccountEditActivity by casting the injected Activity. Injecting into
 * any other activity throws a ClassCastException.
 */
package com.telmerio.vls.app.account.edit

import android.app.Activity
import dagger.Module
import dagger.Provides

/**
 * Casts an Activity to AccountEditActivity
 */
@Module
object ActivityCaster {

    @Provides
    fun cast(activity: Activity): AccountEditActivity {
        return activity as AccountEditActivity
    }

}
