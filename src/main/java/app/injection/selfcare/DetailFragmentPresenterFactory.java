/*
 * Gets the amount-disagree view from the module's provideView for the given detail fragment, and
 * throws if the module returns null.
 */
package app.injection.selfcare;

import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DetailFragmentPresenterFactory implements Factory {
  public static SelfCareAmountDisagreeView createDetailFragmentPresenter(
      SelfCareAmountDisagreeModule instance, SelfCareAmountDisagreeDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
