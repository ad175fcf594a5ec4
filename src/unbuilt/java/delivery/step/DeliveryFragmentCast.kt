package delivery.step

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.delivery.DeliveryStepFragment

object DeliveryFragmentCast {
    /**
     * Unchecked cast: throws ClassCastException when the fragment is not a DeliveryStepFragment.
     */
    fun asDeliveryStep(fragment: Fragment): DeliveryStepFragment = fragment as DeliveryStepFragment
}
