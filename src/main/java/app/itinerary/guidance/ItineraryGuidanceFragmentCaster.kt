/*
 * Dagger module that downcasts the graph's Fragment to ItineraryGuidanceFragment; the as cast
 * throws ClassCastException for any other Fragment type.
 */
package app.itinerary.guidance

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.itinerary.guidance.ItineraryGuidanceFragment
import dagger.Module
import dagger.Provides

@Module
internal object ItineraryGuidanceFragmentCaster {
    @Provides
    fun toItineraryGuidanceFragment(fragment: Fragment): ItineraryGuidanceFragment = fragment as ItineraryGuidanceFragment
}
