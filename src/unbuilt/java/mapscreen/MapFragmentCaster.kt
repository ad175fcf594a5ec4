package mapscreen

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.map.MapFragment

object MapFragmentCaster {
    /**
     * Throws ClassCastException for any fragment that is not a MapFragment.
     */
    fun asMapFragment(fragment: Fragment) = fragment as MapFragment
}
