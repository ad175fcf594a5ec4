package app.park.di

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.park.ParkFragment

object FragmentCasts {

    /**
     * Throws ClassCastException if the fragment is not a ParkFragment.
     */
    fun asParkFragment(fragment: Fragment): ParkFragment {
        return fragment as ParkFragment
    }
}
