package com.telmerio.vls.app.subscribe

import android.app.Activity
import com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivity

object SubscribeActivityLookup {
    /**
     * Any activity other than ChangeBadgeActivity must be a SubscribeActivity, or the cast throws
     * ClassCastException.
     */
    fun resolveActivity(activity: Activity): SubscribeBaseActivity {
        return when (activity) {
            is ChangeBadgeActivity -> activity
            else -> activity as SubscribeActivity
        }
    }
}
