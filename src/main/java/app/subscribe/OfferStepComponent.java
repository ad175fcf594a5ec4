package app.subscribe;

import com.telmerio.vls.app.subscribe.step.offer.OfferStepFragment;

/**
 * OfferStepBaseFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface OfferStepComponent {
    void injectOfferStepFragment(OfferStepFragment offerStepFragment);
}
