package subscription.renewal

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.subscription.renew.detail.SelfCareSubscriptionRenewDetailFragment

object RenewDetailFragmentCast {
    /**
     * Throws ClassCastException if the fragment is not a SelfCareSubscriptionRenewDetailFragment.
     */
    fun cast(fragment: Fragment) = fragment as SelfCareSubscriptionRenewDetailFragment
}
