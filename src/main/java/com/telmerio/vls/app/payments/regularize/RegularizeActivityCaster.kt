package com.telmerio.vls.app.payments.regularize

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
object RegularizeActivityCaster {

    /**
     * Throws ClassCastException when the activity is not a RegularizeActivity.
     */
    @Provides
    fun toRegularizeActivity(activity: Activity): RegularizeActivity = activity as RegularizeActivity
}
