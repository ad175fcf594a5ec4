package app.sales;

import app.sales.selfcare.SalesPresenter;

public final class SalesPresenterProvider implements synetor.Factory {
    /**
     * The SalesPresenter is derived from SalesListPresenter, and checkNotNull guards against null.
     */
    public static SalesPresenter providePresenter(SelfCareAmountDisagreeModule module,
                                                  SalesListPresenter presenter) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideSalesPresenter(presenter));
    }
}
