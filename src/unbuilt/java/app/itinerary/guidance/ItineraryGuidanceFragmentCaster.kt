package app.itinerary.guidance

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.itinerary.guidance.ItineraryGuidanceFragment

/**
 * The cast is unchecked, so any other Fragment subclass throws ClassCastException.
 */
internal object ItineraryGuidanceFragmentCaster {
    fun toItineraryGuidanceFragment(fragment: Fragment): ItineraryGuidanceFragment = fragment as ItineraryGuidanceFragment
}
