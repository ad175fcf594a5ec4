/*
 * Supplies the ParkFragment by narrowing the given Fragment through FragmentCasts. A null result
 * is rejected with NullPointerException.
 */
package app.park.di;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.park.ParkFragment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideParkFragmentFactory implements Factory {
    public static ParkFragment provideParkFragment(Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(FragmentCasts.INSTANCE.asParkFragment(fragment));
    }
}
