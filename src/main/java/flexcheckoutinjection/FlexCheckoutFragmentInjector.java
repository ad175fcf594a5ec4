package flexcheckoutinjection;

import com.telmerio.vls.app.pay.step.flexcheckout.FlexCheckoutFragment;

/**
 * FlexCheckoutBaseFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface FlexCheckoutFragmentInjector {
    void inject(FlexCheckoutFragment flexCheckoutFragment);
}
