package selfcarereport;

import com.telmerio.vls.app.selfcare.defectBike.SelfCareDefectBikeFragment;

/**
 * Injects a SelfCareDefectBikeFragment's members; the fragment component implements it.
 */
public interface SelfCareReportFragmentInjector {
    void inject(SelfCareDefectBikeFragment selfCareDefectBikeFragment);
}
