package com.telmerio.vls.app.trips.details

import android.app.Activity

object TripActivityCaster {

    /**
     * Throws ClassCastException when the activity is not a TripActivity.
     */
    fun asTripActivity(activity: Activity): TripActivity {
        return activity as TripActivity
    }
}
