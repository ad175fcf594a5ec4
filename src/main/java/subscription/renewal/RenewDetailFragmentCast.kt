/*
 * Gives Dagger the renew detail fragment from a plain Fragment; any other fragment type makes the
 * cast throw.
 */
package subscription.renewal

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.subscription.renew.detail.SelfCareSubscriptionRenewDetailFragment
import dagger.Module
import dagger.Provides

@Module
object RenewDetailFragmentCast {
    @Provides
    fun cast(fragment: Fragment) = fragment as SelfCareSubscriptionRenewDetailFragment
}
