/*
 * Wires up the renew subscriptions screen. The host Fragment is cast to the renew list fragment,
 * and that fragment also serves as the view. The presenter receives a use-case bundle that pairs
 * the subscriptions loader with the alerts query.
 */
package app.subscriptions.renew

import androidx.fragment.app.Fragment
import app.query.AlertsQuery
import com.telmerio.vls.app.selfcare.subscription.renew.SelfCareSubscriptionRenewListFragment
import dagger.Module
import dagger.Provides
import subscriptions.periods.SubscriptionPeriodItemsLoader
import subscriptions3.SubscriptionsUseCase

@Module
class RenewModule {

    /**
     * Plain holder whose getters return the two injected dependencies unchanged.
     */
    class RenewUseCasesImpl(
            private val loadSubscriptions: SubscriptionsUseCase,
            private val getAlerts: AlertsQuery
    ): RenewUseCases {

        override val useCases: SubscriptionsUseCase
            get() = loadSubscriptions

        override val alerts: AlertsQuery
            get() = getAlerts

    }

    @Provides
    fun bindPresenter(impl: RenewPresenterImpl): RenewPresenter = impl

    /**
     * Throws a ClassCastException if the host Fragment is of any other type.
     */
    @Provides
    fun asRenewListFragment(fragment: Fragment) = fragment as SelfCareSubscriptionRenewListFragment

    @Provides
    fun provideView(fragment: SelfCareSubscriptionRenewListFragment): RenewView = fragment

    @Provides
    fun provideUseCases(
            loadSubscriptions: SubscriptionsUseCase,
            getAlerts: AlertsQuery
    ): RenewUseCases = RenewUseCasesImpl(loadSubscriptions, getAlerts)

    /**
     * The period items loader fulfils the subscriptions use case for this screen.
     */
    @Provides
    fun bindLoadSubscriptions(impl: SubscriptionPeriodItemsLoader): SubscriptionsUseCase = impl

}
