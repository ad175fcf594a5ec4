/*
 * Dagger module that provides the injected Fragment as an OfferStepFragment by casting it. The
 * cast throws ClassCastException for any other fragment type.
 */
package app.subscribe

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.offer.OfferStepFragment
import dagger.Module
import dagger.Provides

@Module
object OfferStepFragmentCaster {
    @Provides
    fun asOfferStep(fragment: Fragment): OfferStepFragment {
        return fragment as OfferStepFragment
    }
}
