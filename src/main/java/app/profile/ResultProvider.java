/*
 * Dagger factory method that has ProfileModule combine the RewardsUseCase and PatchAccount2 into
 * AccountUpdateDependencies, throwing if the module's result is null.
 */
package app.profile;

import app.accounts.PatchAccount2;
import app.rewards.RewardsUseCase;

public abstract class ResultProvider implements dagger.internal.Factory {
    public static AccountUpdateDependencies provideResult(ProfileModule module,
                                                          RewardsUseCase rewards,
                                                          PatchAccount2 account) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideUpdateDependencies(rewards, account));
    }
}
