package app.profile;

import app.accounts.PatchAccount2;
import app.rewards.RewardsUseCase;

public final class ResultProvider implements synetor.Factory {
    /**
     * Arguments go to provideUpdateDependencies in the same order, rewards then account, and
     * checkNotNull guards the result.
     */
    public static AccountUpdateDependencies provideResult(ProfileModule module,
                                                          RewardsUseCase rewards,
                                                          PatchAccount2 account) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideUpdateDependencies(rewards, account));
    }
}
