package app.sales

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.amountDisagree.SelfCareAmountDisagreeFragment

object SelfCareFragmentCaster3 {
    fun asAmountDisagreeFragment(fragment: Fragment): SelfCareAmountDisagreeFragment {
        // Throws ClassCastException for any other fragment type.
        return fragment as SelfCareAmountDisagreeFragment
    }
}
