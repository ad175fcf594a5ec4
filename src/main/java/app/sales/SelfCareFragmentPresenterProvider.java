/*
 * Dagger factory method that has SelfCareAmountDisagreeModule supply the SalesView for the
 * self-care amount-disagree fragment and throws when the module returns null.
 */
package app.sales;

import app.sales.selfcare.SalesView;

import com.telmerio.vls.app.selfcare.amountDisagree.SelfCareAmountDisagreeFragment;

public abstract class SelfCareFragmentPresenterProvider implements dagger.internal.Factory {
    public static SalesView providePresenterFor(SelfCareAmountDisagreeModule module,
                                                SelfCareAmountDisagreeFragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideView(fragment));
    }
}
