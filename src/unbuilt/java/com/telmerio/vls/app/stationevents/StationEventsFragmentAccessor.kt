package com.telmerio.vls.app.stationevents

import androidx.fragment.app.Fragment

object StationEventsFragmentAccessor {
    /**
     * Throws ClassCastException if the fragment is any other type.
     */
    fun asStationEventsFragment(fragment: Fragment): StationEventsFragment {
        return fragment as StationEventsFragment
    }
}
