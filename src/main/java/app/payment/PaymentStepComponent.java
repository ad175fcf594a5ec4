package app.payment;

import com.telmerio.vls.app.subscribe.step.payment.PaymentStepFragment;

/**
 * PaymentStepBaseFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface PaymentStepComponent {
    void injectPaymentStepFragment(PaymentStepFragment paymentStepFragment);
}
