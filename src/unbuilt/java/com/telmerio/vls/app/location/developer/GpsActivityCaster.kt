package com.telmerio.vls.app.location.developer

import android.app.Activity

/**
 * A helper to cast activities.
 *
 */
internal object GpsActivityCaster {
    /**
     * Cast an activity as a [GPSLocationDeveloperActivity]
     */
    fun asDeveloperActivity(activity: Activity): GPSLocationDeveloperActivity {
        // Unchecked cast: any other activity type throws ClassCastException.
        return activity as GPSLocationDeveloperActivity
    }
}
