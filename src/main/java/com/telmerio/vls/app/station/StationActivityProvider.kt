/*
 * Lets Dagger supply the current Activity as a StationActivity; the cast throws if it is any other
 * activity.
 */
package com.telmerio.vls.app.station

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
object StationActivityProvider {

    @Provides
    fun asStationActivity(activity: Activity) = activity as StationActivity
}
