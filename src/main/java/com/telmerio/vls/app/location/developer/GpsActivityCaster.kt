package com.telmerio.vls.app.location.developer

import android.app.Activity
import dagger.Module
import dagger.Provides

/**
 * A helper to cast activities.
 *
 */
@Module
internal object GpsActivityCaster {
    /**
     * Cast an activity as a [GPSLocationDeveloperActivity]
     */
    @Provides
    fun asDeveloperActivity(activity: Activity): GPSLocationDeveloperActivity {
        // Unchecked cast: any other activity type throws ClassCastException.
        return activity as GPSLocationDeveloperActivity
    }
}
