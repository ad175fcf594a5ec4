package app.injection.selfcare

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment

object SelfCareAmountDisagreeFragmentHelper {
    /**
     * Unchecked cast that throws ClassCastException for any other fragment type.
     */
    fun cast(fragment: Fragment) = fragment as SelfCareAmountDisagreeDetailFragment
}
