package app.profile;

import app.rewards.RewardsUseCase;

public final class RequestProvider implements synetor.Factory {
    /**
     * Exposes the implementation as the RewardsUseCase interface, and null is rejected by
     * checkNotNull.
     */
    public static RewardsUseCase provideRequest(ProfileModule module,
                                                RewardsUseCase.RewardsUseCaseImpl useCase) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideUpdateReward(useCase));
    }
}
