package app.selfcare.returnedBike

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.returnedBike.SelfCareReturnedBikeStationFragment

/**
 * The cast is unchecked, so any other Fragment subclass throws ClassCastException.
 */
internal object SelfCareReturnedBikeFragmentCaster {
    fun toSelfCareReturnedBikeFragment(fragment: Fragment): SelfCareReturnedBikeStationFragment = fragment as SelfCareReturnedBikeStationFragment
}
