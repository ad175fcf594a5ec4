package app.sales;

import com.telmerio.cyclocity.vls.domain.sales.usecase.impl.LoadSalesUseCaseImpl;
import invoices.query.SalesQuery;

public final class LoadSalesProvider implements synetor.Factory {
    /**
     * Exposes LoadSalesUseCaseImpl as SalesQuery, and checkNotNull guards against the module
     * returning null.
     */
    public static SalesQuery provideLoadSales(SelfCareAmountDisagreeModule module, LoadSalesUseCaseImpl useCase) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideLoadSalesUseCase(useCase));
    }
}
