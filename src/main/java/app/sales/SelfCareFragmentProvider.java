/*
 * Dagger factory method that casts the given Fragment to the self-care amount-disagree fragment
 * through SelfCareFragmentCaster, failing if that yields null.
 */
package app.sales;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.selfcare.amountDisagree.SelfCareAmountDisagreeFragment;

public abstract class SelfCareFragmentProvider implements dagger.internal.Factory {
    public static SelfCareAmountDisagreeFragment provideSelfCareFragment(Fragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                SelfCareFragmentCaster.INSTANCE.asAmountDisagreeFragment(fragment));
    }
}
