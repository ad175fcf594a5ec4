/*
 * Contract for a component that fills the detail fragment's dependencies.
 */
package app.injection.selfcare;

import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment;

public interface DetailFragmentInjector {
		void injectDetailFragment(SelfCareAmountDisagreeDetailFragment instance);
}
