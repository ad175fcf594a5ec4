/*
 * Combines an AccountRewardsUseCase and an AccountEmailUseCase into InviteUseCases via
 * InviteModule.provideUseCases, passing them in that order; checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package com.telmerio.vls.app.reward.invite;

import app.account.usecases.AccountEmailUseCase;
import app.account.usecases.AccountRewardsUseCase;

public abstract class InviteFriendViewModelProvider implements dagger.internal.Factory {
    public static InviteUseCases provideViewModel(InviteModule instance,
            AccountRewardsUseCase accountRewardsUseCase,
            AccountEmailUseCase accountEmailUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCases(accountRewardsUseCase, accountEmailUseCase));
    }
}
