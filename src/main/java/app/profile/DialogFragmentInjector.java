/*
 * Component contract that InjectedDialogFragment calls to inject a ProfilePreferencesFragment.
 */
package app.profile;

public interface DialogFragmentInjector {
    void inject(ProfilePreferencesFragment profilePreferencesFragment);
}
