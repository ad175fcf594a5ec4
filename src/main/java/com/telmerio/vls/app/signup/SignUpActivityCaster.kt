/*
 * Provides the injected Activity as SignUpActivity; the cast throws for any other activity.
 */
package com.telmerio.vls.app.signup

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
object SignUpActivityCaster {
    @Provides
    fun requireSignUpActivity(activity: Activity) = activity as SignUpActivity
}
