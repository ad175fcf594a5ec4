package app.park.di;

import com.telmerio.vls.app.park.ParkFragment;

import factories.Checks;
import factories.GeneratedFactory;

public final class ProvideViewFactory implements GeneratedFactory {
    /**
     * Supplies ParkFragment typed as ParkView through the given module.
     */
    public static ParkView provideView(ParkModule module, ParkFragment fragment) {
        return Checks.checkProvided(module.provideView(fragment));
    }
}
