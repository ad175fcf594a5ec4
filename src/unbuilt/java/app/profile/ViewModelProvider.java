package app.profile;

public final class ViewModelProvider implements synetor.Factory {
    /**
     * The fragment serves as the ProfilePreferencesView, and checkNotNull guards against a null
     * view.
     */
    public static ProfilePreferencesView provideViewModel(ProfileModule module, ProfilePreferencesFragment fragment) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideView(fragment));
    }
}
