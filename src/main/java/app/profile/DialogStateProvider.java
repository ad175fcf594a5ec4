/*
 * Dagger factory method that has ProfileModule build a ProfilePresenter from the
 * RewardAccountPresenter, failing if the result is null.
 */
package app.profile;

public abstract class DialogStateProvider implements dagger.internal.Factory {
    public static ProfilePresenter provideDialogState(ProfileModule module, RewardAccountPresenter interactor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.providePresenter(interactor));
    }
}
