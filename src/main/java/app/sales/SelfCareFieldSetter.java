/*
 * Member-injection helper that stores the SalesPresenter in the self-care amount-disagree
 * fragment's presenter field.
 */
package app.sales;

import app.sales.selfcare.SalesPresenter;

import com.telmerio.vls.app.selfcare.amountDisagree.SelfCareAmountDisagreeFragment;

public final class SelfCareFieldSetter {
    public static void setPresenter(SelfCareAmountDisagreeFragment fragment, SalesPresenter salesPresenter) {
        fragment.presenter = salesPresenter;
    }
}
