/*
 * Binds the renewal detail screen into Dagger. The fragment serves as its own view, the presenter
 * implementation stands behind its interface, and provideUseCases packs three use cases into one
 * RenewDetailUseCases object that the presenter reads. That bundle can only be built when the
 * graph supplies SubscriptionBadgeUseCase, SelfCareCaseCreation and SubscriptionPeriodUseCase.
 */
package subscription.renewal

import app.usecase2.SelfCareCaseCreation
import com.telmerio.vls.app.selfcare.subscription.renew.detail.SelfCareSubscriptionRenewDetailFragment
import dagger.Module
import dagger.Provides
import subscriptions.SubscriptionBadgeUseCase
import subscriptions.SubscriptionPeriodUseCase

@Module
class RenewDetailModule {

    fun provideLoadSubscriptionDetailsUseCase(impl: subscriptions2.SubscriptionBadgeUseCaseImpl): SubscriptionBadgeUseCase {
        return impl
    }

    fun provideUpdateAutoRenewalUseCase(impl : subscriptions2.SubscriptionItemUseCase) : SubscriptionPeriodUseCase {
        return impl
    }

    @Provides
    fun providePresenter(impl: RenewDetailPresenterImpl): RenewDetailPresenter {
        return impl
    }

    @Provides
    fun provideView(fragment: SelfCareSubscriptionRenewDetailFragment): RenewDetailView {
        return fragment
    }

    fun provideSendSelfCareUseCase(impl : SelfCareCaseCreation) : SelfCareCaseCreation {
        return impl
    }

    @Provides
    fun provideUseCases(
        loadSubscriptionDetails: SubscriptionBadgeUseCase,
        sendSelfCareUseCase : SelfCareCaseCreation,
        updateAutoRenewal : SubscriptionPeriodUseCase
    ): RenewDetailUseCases {
        return RenewDetailUseCasesImpl(
            loadSubscriptionDetails,
            sendSelfCareUseCase,
            updateAutoRenewal
        )
    }

    /**
     * Each property returns its constructor argument unchanged on every read. Note that
     * loadSubscription returns the case-creation use case, which the presenter calls to file the
     * auto-renewal case.
     */
    class RenewDetailUseCasesImpl(
        private val loadSubscriptionDetails: SubscriptionBadgeUseCase,
        private val sendSelfCareUseCase : SelfCareCaseCreation,
        private val updateAutoRenewal : SubscriptionPeriodUseCase
    ) : RenewDetailUseCases {

        override val changePeriod: SubscriptionBadgeUseCase
            get() = loadSubscriptionDetails

        override val loadSubscription : SelfCareCaseCreation
            get() = sendSelfCareUseCase

        override val updateAutoRenewalUseCase: SubscriptionPeriodUseCase
            get() = updateAutoRenewal
    }
}
