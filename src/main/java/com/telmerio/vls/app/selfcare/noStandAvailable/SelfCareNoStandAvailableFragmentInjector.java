package com.telmerio.vls.app.selfcare.noStandAvailable;

/**
 * Injects a SelfCareNoStandAvailableFragment's members; the fragment component implements it.
 */
public interface SelfCareNoStandAvailableFragmentInjector {
    void inject(SelfCareNoStandAvailableFragment selfCareNoStandAvailableFragment);
}
