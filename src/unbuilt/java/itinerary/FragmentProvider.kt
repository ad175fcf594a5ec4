package itinerary

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.itinerary.ItineraryFragment

object FragmentProvider {

    /**
     * Unchecked cast; any other fragment type throws ClassCastException.
     */
    fun asItineraryFragment(fragment: Fragment): ItineraryFragment {
        return fragment as ItineraryFragment
    }
}
