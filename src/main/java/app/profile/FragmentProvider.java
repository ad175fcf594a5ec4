/*
 * Dagger factory method that casts the given Fragment to a ProfilePreferencesFragment through
 * ProfileFragmentCast and fails on a null result.
 */
package app.profile;

import androidx.fragment.app.Fragment;

public abstract class FragmentProvider implements dagger.internal.Factory {
    public static ProfilePreferencesFragment provideFragment(Fragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                ProfileFragmentCast.INSTANCE.asProfileFragment(fragment));
    }
}
