package app.subscribe

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.offer.OfferStepFragment

object OfferStepFragmentCaster {
    fun asOfferStep(fragment: Fragment): OfferStepFragment {
        // Plain cast: any other fragment type throws ClassCastException.
        return fragment as OfferStepFragment
    }
}
