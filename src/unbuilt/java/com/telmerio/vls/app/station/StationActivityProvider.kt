package com.telmerio.vls.app.station

import android.app.Activity

object StationActivityProvider {

    /**
     * Unchecked cast that throws ClassCastException when the activity is not a StationActivity.
     */
    fun asStationActivity(activity: Activity) = activity as StationActivity
}
