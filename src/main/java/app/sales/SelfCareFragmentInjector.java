/*
 * Component contract for injecting the self-care amount-disagree fragment.
 */
package app.sales;

import com.telmerio.vls.app.selfcare.amountDisagree.SelfCareAmountDisagreeFragment;

public interface SelfCareFragmentInjector {
    void inject(SelfCareAmountDisagreeFragment selfCareAmountDisagreeFragment);
}
