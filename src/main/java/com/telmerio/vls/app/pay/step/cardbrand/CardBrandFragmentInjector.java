package com.telmerio.vls.app.pay.step.cardbrand;

/**
 * Injects a CardBrandFragment's members; the fragment component implements it.
 */
public interface CardBrandFragmentInjector {
    void inject(CardBrandFragment cardBrandFragment);
}
