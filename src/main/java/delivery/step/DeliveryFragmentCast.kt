/*
 * Lets Dagger supply the delivery step screen from a plain Fragment; any other fragment type
 * throws ClassCastException.
 */
package delivery.step

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.delivery.DeliveryStepFragment
import dagger.Module
import dagger.Provides

@Module
object DeliveryFragmentCast {
    @Provides
    fun asDeliveryStep(fragment: Fragment): DeliveryStepFragment = fragment as DeliveryStepFragment
}
