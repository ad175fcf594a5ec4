package subscription.renewal

import app.usecase2.SelfCareCaseCreation
import com.telmerio.vls.app.selfcare.subscription.renew.detail.SelfCareSubscriptionRenewDetailFragment
import dagger.Module
import dagger.Provides
import subscriptions.SubscriptionBadgeUseCase
import subscriptions.SubscriptionPeriodUseCase

@Module
class RenewDetailModule {

    /**
     * Takes subscriptions2.SubscriptionPeriodUseCase, which is a different type from the imported
     * subscriptions.SubscriptionPeriodUseCase bound below.
     */
    @Provides
    fun provideLoadSubscriptionDetailsUseCase(impl: subscriptions2.SubscriptionPeriodUseCase): SubscriptionBadgeUseCase {
        return impl
    }

    @Provides
    fun provideUpdateAutoRenewalUseCase(impl : subscriptions.SubscriptionPeriodUseCase) : SubscriptionPeriodUseCase {
        return impl
    }

    @Provides
    fun providePresenter(impl: RenewDetailPresenterImpl): RenewDetailPresenter {
        return impl
    }

    /**
     * The fragment implements RenewDetailView itself, so presenter callbacks reach it directly.
     */
    @Provides
    fun provideView(fragment: SelfCareSubscriptionRenewDetailFragment): RenewDetailView {
        return fragment
    }

    @Provides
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
     * Member names differ from the parameter names: changePeriod returns loadSubscriptionDetails,
     * and loadSubscription returns the case-creation use case.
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
