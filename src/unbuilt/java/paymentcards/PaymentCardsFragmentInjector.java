package paymentcards;

import com.telmerio.vls.app.pay.step.cardbrand.CardBrandFragment;

/**
 * Injects a CardBrandFragment's members; the fragment component implements it.
 */
public interface PaymentCardsFragmentInjector {
    void inject(CardBrandFragment cardBrandFragment);
}
