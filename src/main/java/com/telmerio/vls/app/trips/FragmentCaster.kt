/*
 * Dagger module that supplies the trips screen's Fragment as TripsFragment by casting it; any
 * other fragment type throws ClassCastException.
 */
package com.telmerio.vls.app.trips

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object FragmentCaster {

    @Provides
    fun castToTripsFragment(fragment: Fragment): TripsFragment {
        return fragment as TripsFragment
    }
}
