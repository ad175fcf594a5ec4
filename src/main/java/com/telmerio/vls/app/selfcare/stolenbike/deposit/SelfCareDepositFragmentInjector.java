package com.telmerio.vls.app.selfcare.stolenbike.deposit;

/**
 * Injects a SelfCareDepositFragment's members; the fragment component implements it.
 */
public interface SelfCareDepositFragmentInjector {
    void inject(SelfCareDepositFragment selfCareDepositFragment);
}
