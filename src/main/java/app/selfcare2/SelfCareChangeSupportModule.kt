package app.selfcare2

import app.usecase2.SelfCareCaseCreation
import com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment
import selfcare.subscription.SubscriptionDetailPresenter
import selfcare.subscription.SubscriptionDetailView
import selfcare.subscription.SubscriptionUseCases
import subscriptions.SubscriptionBadgeUseCase
import subscriptions2.SubscriptionBadgeUseCaseImpl
import dagger.Module
import dagger.Provides

/**
 * Module providing the subscription detail component dependencies.
 */
@Module
class SelfCareChangeSupportModule {

    // ========================================
    // Use Cases
    // ========================================
    /**
     * Binds the SubscriptionBadgeUseCase to its implementation.
     */
    fun bindLoadSubscriptionDetails(
        impl: SubscriptionBadgeUseCaseImpl,
    ): SubscriptionBadgeUseCase {
        // SubscriptionBadgeUseCaseImpl is a SubscriptionBadgeUseCase, so the same instance is
        // returned under the wider type.
        return impl
    }

    fun bindSendSelfCareUseCase(
        impl: SelfCareCaseCreation
    ): SelfCareCaseCreation {
        // The input and output types are the same, so this only registers the instance for
        // injection.
        return impl
    }


    /**
     * Provides the SubscriptionUseCases aggregation with all required use cases.
     */
    @Provides
    fun provideUseCases(
        loadSubscriptionDetails: SubscriptionBadgeUseCase,
        sendSelfCareUseCase: SelfCareCaseCreation
    ): SubscriptionUseCases {
        // Both use cases are stored in the holder, in the order loadSubscriptionDetails then
        // sendSelfCareUseCase.
        return SubscriptionDetailsUseCasesHolder(loadSubscriptionDetails, sendSelfCareUseCase)
    }

    // ========================================
    // Presenter
    // ========================================
    /**
     * Binds the SelfCareChangeSupportPresenter to the SubscriptionDetailPresenter interface.
     */
    @Provides
    fun bindPresenter(impl: SelfCareChangeSupportPresenter): SubscriptionDetailPresenter {
        // The presenter instance is returned unchanged under the SubscriptionDetailPresenter type.
        return impl
    }

    // ========================================
    // View
    // ========================================

    /**
     * Binds the SelfCareChangeSupportDetailFragment to the SubscriptionDetailView interface.
     */
    @Provides
    fun bindView(fragment: SelfCareChangeSupportDetailFragment): SubscriptionDetailView {
        // The fragment implements SubscriptionDetailView, so it is returned without an adapter.
        return fragment
    }

    /**
     * Implementation of SubscriptionUseCases that holds the use cases.
     *
     * @param loadSubscriptionDetails Use case for loading subscription details
     * @param sendSelfCareUseCase Use case for sending self-care requests
     */
    class SubscriptionDetailsUseCasesHolder(
        private val loadSubscriptionDetails: SubscriptionBadgeUseCase,
        override val loadSubscription: SelfCareCaseCreation,
    ) : SubscriptionUseCases {
        /**
         * Returns the use case passed in as loadSubscriptionDetails.
         */
        override val changePeriod: SubscriptionBadgeUseCase get() {
            return loadSubscriptionDetails
        }
    }
}
