package com.telmerio.vls.app.trips

import androidx.fragment.app.Fragment

object FragmentCaster {

    /**
     * An unchecked cast: any other Fragment type throws ClassCastException.
     */
    fun castToTripsFragment(fragment: Fragment): TripsFragment {
        return fragment as TripsFragment
    }
}
