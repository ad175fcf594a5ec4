/*
 * Dagger factory method that has ProfileModule supply the ProfilePreferencesView for the fragment,
 * rejecting null.
 */
package app.profile;

public abstract class ViewModelProvider implements dagger.internal.Factory {
    public static ProfilePreferencesView provideViewModel(ProfileModule module, ProfilePreferencesFragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideView(fragment));
    }
}
