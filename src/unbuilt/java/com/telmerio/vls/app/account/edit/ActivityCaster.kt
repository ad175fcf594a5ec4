package com.telmerio.vls.app.account.edit

import android.app.Activity

/**
 * Casts an Activity to AccountEditActivity
 */
object ActivityCaster {

    /**
     * Throws ClassCastException when the activity is not an AccountEditActivity.
     */
    fun cast(activity: Activity): AccountEditActivity {
        return activity as AccountEditActivity
    }

}
