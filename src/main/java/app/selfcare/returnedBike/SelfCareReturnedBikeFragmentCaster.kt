/*
 * Dagger module that downcasts the graph's Fragment to SelfCareReturnedBikeStationFragment; a
 * Fragment of any other type makes the cast throw ClassCastException.
 */
package app.selfcare.returnedBike

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.returnedBike.SelfCareReturnedBikeStationFragment
import dagger.Module
import dagger.Provides

@Module
internal object SelfCareReturnedBikeFragmentCaster {
    @Provides
    fun toSelfCareReturnedBikeFragment(fragment: Fragment): SelfCareReturnedBikeStationFragment = fragment as SelfCareReturnedBikeStationFragment
}
