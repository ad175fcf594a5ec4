/*
 * Dagger bindings for the subscription change screen: the host fragment is cast to
 * SelfCareChangeSupportFragment, which also serves as the view, and the presenter and use cases
 * are bound to their interfaces.
 */
package app.subscriptions.change

import androidx.fragment.app.Fragment
import app.query.AlertsQuery
import com.telmerio.vls.app.selfcare.changeSupport.SelfCareChangeSupportFragment
import dagger.Module
import dagger.Provides
import subscriptions.periods.SubscriptionPeriodItemsLoader
import subscriptions3.SubscriptionsUseCase

@Module
internal class SubscriptionChangeModule {

    /**
     * Throws ClassCastException if the injected fragment is not a SelfCareChangeSupportFragment.
     */
    @Provides
    fun provideListFragment(fragment: Fragment) = fragment as SelfCareChangeSupportFragment

    fun provideLoadSubscriptions(impl: SubscriptionPeriodItemsLoader): SubscriptionsUseCase = impl

    @Provides
    fun provideChangePresenter(impl: SubscriptionChangePresenter): SubscriptionChangeActions = impl

    /**
     * Wraps both dependencies in an anonymous object that returns the same instances on every
     * call.
     */
    @Provides
    fun provideUseCases(loadSubscriptions: SubscriptionsUseCase, getAlerts: AlertsQuery): SubscriptionChangeUseCases {
        return object : SubscriptionChangeUseCases {

            override fun getAlerts(): AlertsQuery = getAlerts

            override val useCases: SubscriptionsUseCase = loadSubscriptions
        }
    }

    @Provides
    fun provideView(fragment: SelfCareChangeSupportFragment): SubscriptionChangeView {
        return fragment
    }
}
