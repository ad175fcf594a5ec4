/*
 * Dagger module that provides the detail fragment by casting the injected Fragment, so any other
 * fragment type fails with ClassCastException.
 */
package app.injection.selfcare

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment
import dagger.Module
import dagger.Provides

@Module
object SelfCareAmountDisagreeFragmentHelper {
    @Provides
    fun cast(fragment: Fragment) = fragment as SelfCareAmountDisagreeDetailFragment
}
