/*
 * Supplies ParkStatusUseCase by passing its Impl through ParkModule's provider method.
 */
package app.park.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import parkusecase.ParkStatusUseCase;

public final class ProvideParkStatusUseCaseFactory implements Factory {
    public static ParkStatusUseCase provideParkStatusUseCase(ParkModule module, ParkStatusUseCase.Impl impl) {
        // A null return from the module throws here rather than reaching callers.
        return Preconditions.checkNotNullFromProvides(module.provideParkStatusUseCase(impl));
    }
}
