package app.paymentform;

import com.telmerio.vls.app.pay.step.directlink.DirectLinkFragment;

/**
 * Injects a DirectLinkFragment's members; the fragment component implements it.
 */
public interface PaymentFragmentInjector {
    void inject(DirectLinkFragment directLinkFragment);
}
