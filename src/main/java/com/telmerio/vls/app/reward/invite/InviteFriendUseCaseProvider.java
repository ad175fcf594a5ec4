/*
 * Produces an AccountEmailUseCase from a RewardPromoCodeProcessor through provideInviteFriend on
 * the passed InviteModule; a null return throws NullPointerException instead of being injected.
 */
package com.telmerio.vls.app.reward.invite;

import app.rewards.impl.RewardPromoCodeProcessor;

import app.account.usecases.AccountEmailUseCase;

public abstract class InviteFriendUseCaseProvider implements dagger.internal.Factory {
    public static AccountEmailUseCase provideUseCase(InviteModule instance,
            RewardPromoCodeProcessor rewardPromoCodeProcessor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInviteFriend(rewardPromoCodeProcessor));
    }
}
