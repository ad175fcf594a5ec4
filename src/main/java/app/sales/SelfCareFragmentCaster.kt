/*
 * Provides the injected Fragment as SelfCareAmountDisagreeFragment. The `as` cast throws
 * ClassCastException if the fragment is any other type.
 */
package app.sales

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.amountDisagree.SelfCareAmountDisagreeFragment
import dagger.Module
import dagger.Provides

@Module
object SelfCareFragmentCaster {
    @Provides
    fun asAmountDisagreeFragment(fragment: Fragment): SelfCareAmountDisagreeFragment {
        return fragment as SelfCareAmountDisagreeFragment
    }
}
