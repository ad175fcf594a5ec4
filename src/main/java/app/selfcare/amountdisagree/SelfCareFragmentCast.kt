/*
 * Dagger provider that casts the injected Fragment to SelfCareAmountDisagreeModifyFragment. Any
 * other fragment type makes the cast throw ClassCastException.
 */
package app.selfcare.amountdisagree

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.amountDisagree.modify.SelfCareAmountDisagreeModifyFragment
import dagger.Module
import dagger.Provides

@Module
object SelfCareFragmentCast {
    @Provides
    fun asSelfCareFragment(fragment: Fragment) = fragment as SelfCareAmountDisagreeModifyFragment
}
