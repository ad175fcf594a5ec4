/*
 * Dagger module that provides the injected Fragment as an ItineraryFragment.
 */
package itinerary

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.itinerary.ItineraryFragment
import dagger.Module
import dagger.Provides

@Module
object FragmentProvider {

    @Provides
    fun asItineraryFragment(fragment: Fragment): ItineraryFragment {
        // The unchecked cast throws ClassCastException for any other fragment type.
        return fragment as ItineraryFragment
    }
}
