/*
 * Gives Dagger the Activity as a TripActivity by a cast, which throws for any other activity type.
 */
package com.telmerio.vls.app.trips.details

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
object TripActivityCaster {

    @Provides
    fun asTripActivity(activity: Activity): TripActivity {
        return activity as TripActivity
    }
}
