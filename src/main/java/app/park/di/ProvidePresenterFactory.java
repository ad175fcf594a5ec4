/*
 * Binds ParkPresenter to the injected ParkPresenterImpl through ParkModule. A null from the module
 * throws NullPointerException.
 */
package app.park.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvidePresenterFactory implements Factory {
    public static ParkPresenter providePresenter(ParkModule module, ParkPresenterImpl presenter) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
    }
}
