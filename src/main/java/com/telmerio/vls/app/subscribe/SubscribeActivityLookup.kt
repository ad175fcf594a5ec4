/*
 * Supplies the SubscribeBaseActivity from the plain Activity: a ChangeBadgeActivity is returned as
 * is, and any other activity is cast to SubscribeActivity, which throws ClassCastException for
 * anything else.
 */
package com.telmerio.vls.app.subscribe

import android.app.Activity
import com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivity
import dagger.Module
import dagger.Provides

@Module
object SubscribeActivityLookup {
    @Provides
    fun resolveActivity(activity: Activity): SubscribeBaseActivity {
        return when (activity) {
            is ChangeBadgeActivity -> activity
            else -> activity as SubscribeActivity
        }
    }
}
