package app.pay.flexcheckout

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.pay.step.flexcheckout.FlexCheckoutFragment

object FlexCheckoutFragmentCaster {
    /**
     * Unchecked cast: any other Fragment type throws ClassCastException.
     */
    fun cast(fragment: Fragment): FlexCheckoutFragment = fragment as FlexCheckoutFragment
}
