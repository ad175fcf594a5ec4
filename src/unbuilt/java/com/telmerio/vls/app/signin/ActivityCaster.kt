package com.telmerio.vls.app.signin

import android.app.Activity

object ActivityCaster {

    /**
     * Throws ClassCastException when the activity is not a SignInActivity.
     */
    operator fun invoke(activity: Activity) : SignInActivity {
        return activity as SignInActivity
    }
}
