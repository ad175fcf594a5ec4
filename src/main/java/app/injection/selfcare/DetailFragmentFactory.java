/*
 * Turns a general Fragment into the amount-disagree detail fragment through the helper's cast, and
 * throws rather than hand a null result onward.
 */
package app.injection.selfcare;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DetailFragmentFactory implements Factory {
  public static SelfCareAmountDisagreeDetailFragment createDetailFragment(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(SelfCareAmountDisagreeFragmentHelper.INSTANCE.cast(fragment));
  }
}
