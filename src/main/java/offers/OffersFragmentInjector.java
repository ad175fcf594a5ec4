package offers;

import com.telmerio.vls.app.offers.OffersFragment;

/**
 * OffersFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface OffersFragmentInjector {
    void injectFragment(OffersFragment offersFragment);
}
