/*
 * Member-injection helper that stores the presenter in the fragment's presenter field.
 */
package app.profile;

public final class DialogFragmentFieldSetter {
    public static void setDialogField(ProfilePreferencesFragment fragment, ProfilePresenter presenter) {
        fragment.presenter = presenter;
    }
}
