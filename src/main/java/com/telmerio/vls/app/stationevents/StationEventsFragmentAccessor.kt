/*
 * Lets Dagger supply a plain Fragment as StationEventsFragment. Any other fragment type makes the
 * cast throw.
 */
package com.telmerio.vls.app.stationevents

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object StationEventsFragmentAccessor {
    @Provides
    fun asStationEventsFragment(fragment: Fragment): StationEventsFragment {
        return fragment as StationEventsFragment
    }
}
