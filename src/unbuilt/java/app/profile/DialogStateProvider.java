package app.profile;

public final class DialogStateProvider implements synetor.Factory {
    /**
     * The presenter is built from the interactor, and checkNotNull guards against null.
     */
    public static ProfilePresenter provideDialogState(ProfileModule module, RewardAccountPresenter interactor) {
        return synetor.ProvisionChecks.checkNotNull(
                module.providePresenter(interactor));
    }
}
