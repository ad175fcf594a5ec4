/*
 * Lets Dagger supply SelfCareChangeSupportDetailFragment wherever a plain Fragment is bound, by
 * downcasting it, so any other fragment type throws ClassCastException.
 */
package app.subscriptionchange

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment
import dagger.Module
import dagger.Provides

@Module
internal object SubscriptionChangeDetailCaster {

    @Provides
    fun toSubscriptionChangeDetailFragment(fragment: Fragment) =
        fragment as SelfCareChangeSupportDetailFragment
}
