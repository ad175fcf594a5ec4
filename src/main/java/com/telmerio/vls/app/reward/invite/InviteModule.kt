/*
 * Dagger bindings for the invite screen. They bind the two concrete use cases to their account
 * use-case types and the presenter and view interfaces to their implementations, then bundle both
 * use cases into one InviteUseCases.
 */
package com.telmerio.vls.app.reward.invite

import app.rewards.impl.RewardConfigurationsUseCase
import app.rewards.impl.RewardPromoCodeProcessor
import app.account.usecases.AccountEmailUseCase
import app.account.usecases.AccountRewardsUseCase
import dagger.Module
import dagger.Provides

@Module
class InviteModule {

    @Provides
    fun provideInviteFriend(impl: RewardPromoCodeProcessor): AccountEmailUseCase = impl

    @Provides
    fun provideLoadReward(impl: RewardConfigurationsUseCase): AccountRewardsUseCase = impl

    @Provides
    fun providePresenter(impl: InviteFriendPresenterImpl): InviteFriendPresenter = impl

    @Provides
    fun provideView(fragment: InviteFriendFragment): InviteFriendView = fragment

    @Provides
    fun provideUseCases(
        loadReward: AccountRewardsUseCase,
        inviteFriend: AccountEmailUseCase
    ): InviteUseCases = InviteUseCasesImpl(loadReward, inviteFriend)

    /**
     * A plain holder that exposes the injected use cases through InviteUseCases and adds no
     * behavior of its own.
     */
    internal class InviteUseCasesImpl(
        override val loadReward: AccountRewardsUseCase,
        override val inviteFriend: AccountEmailUseCase
    ) : InviteUseCases

}
