/*
 * Narrows the injected Fragment to FlexCheckoutFragment; another fragment type makes the cast
 * throw ClassCastException.
 */
package app.pay.flexcheckout

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.pay.step.flexcheckout.FlexCheckoutFragment
import dagger.Module
import dagger.Provides

@Module
object FlexCheckoutFragmentCaster {
    @Provides
    fun cast(fragment: Fragment): FlexCheckoutFragment = fragment as FlexCheckoutFragment
}
