package app.park.di;

import factories.Checks;
import factories.GeneratedFactory;

public final class ProvidePresenterFactory implements GeneratedFactory {
    /**
     * Exposes ParkPresenterImpl as the ParkPresenter interface through the given module.
     */
    public static ParkPresenter providePresenter(ParkModule module, ParkPresenterImpl presenter) {
        return Checks.checkProvided(module.providePresenter(presenter));
    }
}
