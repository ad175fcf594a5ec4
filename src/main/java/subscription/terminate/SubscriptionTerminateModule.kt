/*
 * Dagger bindings for the subscription termination list: the injected Fragment is cast to the list
 * fragment, which then serves as the PeriodsView, while the termination presenter is exposed as
 * PeriodsPresenter and a SubscriptionsUseCase is wrapped into PeriodsUseCases.
 */
package subscription.terminate

import androidx.fragment.app.Fragment

import com.telmerio.vls.app.selfcare.subscription.terminate.SelfCareSubscriptionTerminateListFragment
import dagger.Module
import dagger.Provides
import subscriptions.periods2.PeriodsPresenter
import subscriptions.periods2.PeriodsUseCases
import subscriptions.periods2.PeriodsView
import subscriptions.periods.SubscriptionPeriodItemsLoader
import subscriptions3.SubscriptionsUseCase

@Module
class SubscriptionTerminateModule {

    @Provides
    fun castToTerminateListFragment(fragment: Fragment): SelfCareSubscriptionTerminateListFragment =
        fragment as SelfCareSubscriptionTerminateListFragment

    @Provides
    fun provideView(fragment: SelfCareSubscriptionTerminateListFragment): PeriodsView = fragment

    fun bindLoadSubscriptions(impl: SubscriptionPeriodItemsLoader): SubscriptionsUseCase = impl

    @Provides
    fun bindPresenter(impl: SubscriptionTerminatePresenter): PeriodsPresenter = impl

    @Provides
    fun provideUseCases(loadSubscriptions: SubscriptionsUseCase): PeriodsUseCases {
        return LoadSubscriptionsUseCases(loadSubscriptions)
    }

    /**
     * Plain holder that exposes the given use case through the PeriodsUseCases property.
     */
    class LoadSubscriptionsUseCases(override val useCases: SubscriptionsUseCase) : PeriodsUseCases
}
