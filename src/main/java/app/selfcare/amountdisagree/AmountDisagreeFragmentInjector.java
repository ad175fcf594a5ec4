package app.selfcare.amountdisagree;

import com.telmerio.vls.app.selfcare.amountDisagree.modify.SelfCareAmountDisagreeModifyFragment;

/**
 * Injects a SelfCareAmountDisagreeModifyFragment's members; the fragment component implements it.
 */
public interface AmountDisagreeFragmentInjector {
    void inject(SelfCareAmountDisagreeModifyFragment selfCareAmountDisagreeModifyFragment);
}
