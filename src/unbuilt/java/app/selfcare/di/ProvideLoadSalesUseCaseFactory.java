/*
 * Binds LoadSalesUseCase to LoadSalesUseCaseImpl through the module. A null result throws
 * NullPointerException.
 */
package app.selfcare.di;

import com.telmerio.cyclocity.vls.domain.sales.usecase.impl.LoadSalesUseCaseImpl;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import salesusecase.LoadSalesUseCase;

public final class ProvideLoadSalesUseCaseFactory implements Factory {
    public static LoadSalesUseCase provideLoadSalesUseCase(SelfCareSubscriptionProofModule module,
            LoadSalesUseCaseImpl impl) {
        return Preconditions.checkNotNullFromProvides(module.provideLoadSalesUseCase(impl));
    }
}
