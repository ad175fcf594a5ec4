package app.park.di;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.park.ParkFragment;

import factories.Checks;
import factories.GeneratedFactory;

public final class ProvideParkFragmentFactory implements GeneratedFactory {
    /**
     * Uses the module's static INSTANCE, so no module argument is needed.
     */
    public static ParkFragment provideParkFragment(Fragment fragment) {
        return Checks.checkProvided(ParkFragmentModule.INSTANCE.provideParkFragment(fragment));
    }
}
