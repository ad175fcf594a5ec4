/*
 * Wires the subscription change screen. SelfCareChangeSupportDetailFragment serves as the view,
 * and SubscriptionChangePresenterImpl serves as the presenter. The injected
 * SubscriptionBadgeUseCase, SelfCareCaseCreation and OfferQuery are wrapped in
 * SubscriptionChangeUseCasesImpl. For that wrapper to be built, Dagger must already be able to
 * provide each of the three use cases from the graph.
 */
package app.subscriptionchange

import app.usecase2.SelfCareCaseCreation
import com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment
import dagger.Module
import dagger.Provides
import queries.OfferQuery
import subscriptions.SubscriptionBadgeUseCase
import subscriptions2.SubscriptionBadgeUseCaseImpl

/**
 * The view and presenter bindings let consumers request the interfaces while receiving the
 * fragment and the injected implementation.
 */
@Module
internal class SubscriptionChangeModule {

    //region View
    @Provides
    fun provideView(fragment: SelfCareChangeSupportDetailFragment): SubscriptionChangeView = fragment

    //endregion

    //region Presenter
    @Provides
    fun providePresenter(impl: SubscriptionChangePresenterImpl): SubscriptionChangePresenter = impl
    //endregion

    //region UseCases
    @Provides
    fun provideUseCases(
        loadSubscriptionDetails: SubscriptionBadgeUseCase,
        sendSelfCareUseCase: SelfCareCaseCreation,
        getOfferUseCase: OfferQuery
    ): SubscriptionChangeUseCases = SubscriptionChangeUseCasesImpl(
        loadSubscriptionDetails,
        sendSelfCareUseCase,
        getOfferUseCase
    )

    /**
     * Any request for SubscriptionBadgeUseCase in this module gets the SubscriptionBadgeUseCaseImpl
     * implementation.
     */
    fun provideLoadSubscriptionDetails(impl: SubscriptionBadgeUseCaseImpl): SubscriptionBadgeUseCase =
        impl

    fun provideSendSelfCareUseCase(impl: SelfCareCaseCreation): SelfCareCaseCreation = impl

    fun provideGetOfferUseCase(impl: OfferQuery): OfferQuery = impl

    //endregion

    internal class SubscriptionChangeUseCasesImpl(
        override val changePeriod: SubscriptionBadgeUseCase,
        override val loadSubscription: SelfCareCaseCreation,
        private val getOfferUseCase: OfferQuery
    ) : SubscriptionChangeUseCases
}
