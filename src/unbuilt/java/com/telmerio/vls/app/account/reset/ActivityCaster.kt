package com.telmerio.vls.app.account.reset

import android.app.Activity

object ActivityCaster {
    /**
     * Unchecked cast that throws ClassCastException for any other activity type.
     */
    fun asResetPasswordActivity(activity: Activity) = activity as ResetPasswordActivity
}
