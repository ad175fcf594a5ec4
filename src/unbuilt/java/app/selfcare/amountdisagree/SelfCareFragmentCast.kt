package app.selfcare.amountdisagree

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.amountDisagree.modify.SelfCareAmountDisagreeModifyFragment

object SelfCareFragmentCast {
    /**
     * Throws ClassCastException when the fragment is not a SelfCareAmountDisagreeModifyFragment.
     */
    fun asSelfCareFragment(fragment: Fragment) = fragment as SelfCareAmountDisagreeModifyFragment
}
