/*
 * Dagger module that wires the account screen. Each @Provides method except provideUseCases takes
 * a concrete implementation and returns it as its interface type. provideUseCases then gathers the
 * six use cases into UseCasesImpl, which AccountPresenterImpl receives as AccountUseCases. The
 * view binding depends on an AccountFragment, which FragmentCast obtains by casting the injected
 * Fragment. No method here carries a scope annotation, so Dagger calls each one again for every
 * injection.
 */
package app.account4

import app.accounts.GetConfigurations
import app.accounts.GetDashboard
import app.accounts.UnsubscribeAccount
import app.gps.GpsLocationBuilder
import app.session.TokenRefreshUseCase
import app.usecase.SubscriptionPeriodsUseCase
import com.telmerio.vls.app.account.AccountFragment
import dagger.Module
import dagger.Provides
import messages.MessagesFetcher

@Module
class AccountModule {

    @Provides
    fun bindPresenter(impl: AccountPresenterImpl): AccountPresenter = impl

    @Provides
    fun bindView(fragment: AccountFragment): AccountView = fragment

    @Provides
    fun bindLoadDataUseCase(impl: GetDashboard.Impl): GetDashboard = impl

    @Provides
    fun bindConfigurationsRewardUseCase(impl: GetConfigurations.Impl): GetConfigurations = impl

    @Provides
    fun bindUnsubscribeAccountUseCase(impl: UnsubscribeAccount.Impl): UnsubscribeAccount = impl

    /**
     * MessagesFetcher fills the TokenRefreshUseCase role that
     * AccountPresenterImpl.unregisterDevice runs before signing out.
     */
    @Provides
    fun bindUnregisterDeviceUseCase(impl: MessagesFetcher): TokenRefreshUseCase = impl

    @Provides
    fun bindClearGpsLocationUseCase(impl: GpsLocationBuilder.GpsLocationBuilderImpl): GpsLocationBuilder = impl

    @Provides
    fun provideUseCases(
        loadSubscription: SubscriptionPeriodsUseCase,
        loadData: GetDashboard,
        getConfigurationsReward: GetConfigurations,
        unsubscribeAccountUseCase: UnsubscribeAccount,
        unregisterDevice: TokenRefreshUseCase,
        clearGPSLocationUseCase: GpsLocationBuilder
    ): AccountUseCases {
        return UseCasesImpl(
            loadSubscription,
            loadData,
            getConfigurationsReward,
            unsubscribeAccountUseCase,
            unregisterDevice,
            clearGPSLocationUseCase
        )
    }

    /**
     * A plain holder: each constructor argument backs the matching AccountUseCases property, and
     * the class has no logic of its own.
     */
    class UseCasesImpl(
        override val loadSubscription: SubscriptionPeriodsUseCase,
        override val loadData: GetDashboard,
        override val configurationsReward: GetConfigurations,
        override val unsubscribeAccount: UnsubscribeAccount,
        override val unregisterDevice: TokenRefreshUseCase,
        override val clearGpsLocation: GpsLocationBuilder
    ) : AccountUseCases
}
