/*
 * Binds ParkDetailsUseCase to its nested Impl class through ParkModule. A null result is rejected
 * with NullPointerException.
 */
package app.park.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import parkusecase.ParkDetailsUseCase;

public final class ProvideParkDetailsUseCaseFactory implements Factory {
    public static ParkDetailsUseCase provideParkDetailsUseCase(ParkModule module, ParkDetailsUseCase.Impl impl) {
        return Preconditions.checkNotNullFromProvides(module.provideParkDetailsUseCase(impl));
    }
}
