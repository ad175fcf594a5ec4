package com.telmerio.vls.app.account.changeMail

import android.app.Activity

object ActivityCaster {
    /**
     * Throws ClassCastException for any other activity type.
     */
    fun cast(activity: Activity): ChangeMailActivity {
        return activity as ChangeMailActivity
    }
}
