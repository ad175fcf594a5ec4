package app.subscribe.deliveryaddress

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.deliveryAddress.DeliveryAddressStepFragment

/**
 * Throws ClassCastException unless the fragment is a DeliveryAddressStepFragment.
 */
object DeliveryAddressFragmentCaster {
    fun cast(fragment: Fragment): DeliveryAddressStepFragment {
        return fragment as DeliveryAddressStepFragment
    }
}
