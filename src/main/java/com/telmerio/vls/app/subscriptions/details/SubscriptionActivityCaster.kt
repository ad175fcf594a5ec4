package com.telmerio.vls.app.subscriptions.details

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
object SubscriptionActivityCaster {

    /**
     * Throws ClassCastException when the activity is not a SubscriptionActivity.
     */
    @Provides
    fun asSubscriptionActivity(activity: Activity): SubscriptionActivity = activity as SubscriptionActivity
}
