/*
 * Produces an AccountRewardsUseCase from a RewardConfigurationsUseCase by calling
 * provideLoadReward on the given InviteModule; checkNotNullFromProvides turns a null return into a
 * NullPointerException.
 */
package com.telmerio.vls.app.reward.invite;

import app.rewards.impl.RewardConfigurationsUseCase;

import app.account.usecases.AccountRewardsUseCase;

public abstract class InviteFriendRepositoryProvider implements dagger.internal.Factory {
    public static AccountRewardsUseCase provideRepository(InviteModule instance,
            RewardConfigurationsUseCase rewardConfigurationsUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoadReward(rewardConfigurationsUseCase));
    }
}
