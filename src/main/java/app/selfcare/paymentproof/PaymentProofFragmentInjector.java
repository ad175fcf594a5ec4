package app.selfcare.paymentproof;

import com.telmerio.vls.app.selfcare.paymentProof.SelfCarePaymentProofFragment;

/**
 * Injects a SelfCarePaymentProofFragment's members; the fragment component implements it.
 */
public interface PaymentProofFragmentInjector {
    void inject(SelfCarePaymentProofFragment selfCarePaymentProofFragment);
}
