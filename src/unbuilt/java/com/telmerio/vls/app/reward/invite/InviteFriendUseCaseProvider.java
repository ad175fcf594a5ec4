package com.telmerio.vls.app.reward.invite;

import app.rewards.impl.RewardPromoCodeProcessor;

import app.account.usecases.AccountEmailUseCase;

public final class InviteFriendUseCaseProvider implements bn.c_2 {
    /**
     * Returns the module's AccountEmailUseCase built from the reward promo code processor.
     */
    public static AccountEmailUseCase provideUseCase(InviteModule instance,
            RewardPromoCodeProcessor rewardPromoCodeProcessor) {
        return bn.b_2.d(instance.provideInviteFriend(rewardPromoCodeProcessor));
    }
}
