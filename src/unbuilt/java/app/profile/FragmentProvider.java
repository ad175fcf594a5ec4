package app.profile;

import androidx.fragment.app.Fragment;

public final class FragmentProvider implements synetor.Factory {
    /**
     * Narrows a plain Fragment to ProfilePreferencesFragment, and checkNotNull guards the result.
     */
    public static ProfilePreferencesFragment provideFragment(Fragment fragment) {
        return synetor.ProvisionChecks.checkNotNull(
                ProfileFragmentCast.INSTANCE.asProfileFragment(fragment));
    }
}
