package com.telmerio.vls.app.selfcare.defectBike;

/**
 * Injects a SelfCareDefectBikeFragment's members; the fragment component implements it.
 */
public interface SelfCareDefectBikeFragmentInjector {
    void inject(SelfCareDefectBikeFragment selfCareDefectBikeFragment);
}
