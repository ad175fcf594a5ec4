/*
 * Provides the injected Activity as a SignInActivity; if the Activity is any other type, the cast
 * throws ClassCastException.
 */
package com.telmerio.vls.app.signin

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
object ActivityCaster {

    @Provides
    operator fun invoke(activity: Activity) : SignInActivity {
        return activity as SignInActivity
    }
}
