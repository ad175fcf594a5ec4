/*
 * Dagger factory method that has SelfCareAmountDisagreeModule expose LoadSalesUseCaseImpl as a
 * SalesQuery and throws when the module returns null.
 */
package app.sales;

import com.telmerio.cyclocity.vls.domain.sales.usecase.impl.LoadSalesUseCaseImpl;
import invoices.query.SalesQuery;

public abstract class LoadSalesProvider implements dagger.internal.Factory {
    public static SalesQuery provideLoadSales(SelfCareAmountDisagreeModule module, LoadSalesUseCaseImpl useCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideLoadSalesUseCase(useCase));
    }
}
