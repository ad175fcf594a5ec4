package com.telmerio.vls.app.selfcare.pay;

/**
 * Injects a SelfcarePayLoadingFragment's members; the fragment component implements it.
 */
public interface SelfcarePayLoadingFragmentInjector {
    void inject(SelfcarePayLoadingFragment selfcarePayLoadingFragment);
}
