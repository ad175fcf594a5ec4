package com.telmerio.vls.app.reward.invite

import app.rewards.impl.RewardConfigurationsUseCase
import app.rewards.impl.RewardPromoCodeProcessor
import app.account.usecases.AccountEmailUseCase
import app.account.usecases.AccountRewardsUseCase

class InviteModule {

    /**
     * The promo-code processor serves as the invite use case.
     */
    fun provideInviteFriend(impl: RewardPromoCodeProcessor): AccountEmailUseCase = impl

    fun provideLoadReward(impl: RewardConfigurationsUseCase): AccountRewardsUseCase = impl

    fun providePresenter(impl: InviteFriendPresenterImpl): InviteFriendPresenter = impl

    /**
     * The fragment itself is the view, so the presenter holds a reference to that fragment.
     */
    fun provideView(fragment: InviteFriendFragment): InviteFriendView = fragment

    fun provideUseCases(
        loadReward: AccountRewardsUseCase,
        inviteFriend: AccountEmailUseCase
    ): InviteUseCases = InviteUseCasesImpl(loadReward, inviteFriend)

    internal class InviteUseCasesImpl(
        override val loadReward: AccountRewardsUseCase,
        override val inviteFriend: AccountEmailUseCase
    ) : InviteUseCases

}
