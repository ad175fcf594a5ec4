package app.sales;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.selfcare.amountDisagree.SelfCareAmountDisagreeFragment;

public final class SelfCareFragmentProvider implements synetor.Factory {
    /**
     * Narrows a plain Fragment to SelfCareAmountDisagreeFragment through the caster, and
     * checkNotNull guards against null.
     */
    public static SelfCareAmountDisagreeFragment provideSelfCareFragment(Fragment fragment) {
        return synetor.ProvisionChecks.checkNotNull(
                SelfCareFragmentCaster.INSTANCE.asAmountDisagreeFragment(fragment));
    }
}
