/*
 * Dagger module that narrows the injected Fragment to DeliveryAddressStepFragment so bindings that
 * need the concrete step fragment can be met. The cast throws ClassCastException if any other
 * fragment is supplied.
 */
package app.subscribe.deliveryaddress

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.deliveryAddress.DeliveryAddressStepFragment
import dagger.Module
import dagger.Provides

@Module
object DeliveryAddressFragmentCaster {
    @Provides
    fun cast(fragment: Fragment): DeliveryAddressStepFragment {
        return fragment as DeliveryAddressStepFragment
    }
}
