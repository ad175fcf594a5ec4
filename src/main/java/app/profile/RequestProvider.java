/*
 * Dagger factory method that has ProfileModule turn the RewardsUseCaseImpl into the RewardsUseCase
 * it exposes, throwing if the module returns null.
 */
package app.profile;

import app.rewards.RewardsUseCase;

public abstract class RequestProvider implements dagger.internal.Factory {
    public static RewardsUseCase provideRequest(ProfileModule module,
                                                RewardsUseCase.RewardsUseCaseImpl useCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideUpdateReward(useCase));
    }
}
