package com.telmerio.vls.app.signup

import android.app.Activity

object SignUpActivityCaster {
    /**
     * Throws ClassCastException for any other Activity.
     */
    fun requireSignUpActivity(activity: Activity) = activity as SignUpActivity
}
