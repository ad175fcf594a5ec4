/*
 * Dagger factory method that has SelfCareAmountDisagreeModule expose the SalesListPresenter as a
 * SalesPresenter, failing on null.
 */
package app.sales;

import app.sales.selfcare.SalesPresenter;

public abstract class SalesPresenterProvider implements dagger.internal.Factory {
    public static SalesPresenter providePresenter(SelfCareAmountDisagreeModule module,
                                                  SalesListPresenter presenter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideSalesPresenter(presenter));
    }
}
