/*
 * Dagger factory method that has SelfCareAmountDisagreeModule combine the sales query and the
 * self-care case creation use case into SalesUseCases, throwing if the result is null.
 */
package app.sales;

import app.sales.selfcare.SalesUseCases;
import app.usecase2.SelfCareCaseCreation;
import invoices.query.SalesQuery;

public abstract class SalesInteractorProvider implements dagger.internal.Factory {
    public static SalesUseCases provideSalesInteractor(SelfCareAmountDisagreeModule module,
                                                       SalesQuery loadSalesUseCase, SelfCareCaseCreation sendSelfCareCaseUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideUseCases(loadSalesUseCase, sendSelfCareCaseUseCase));
    }
}
