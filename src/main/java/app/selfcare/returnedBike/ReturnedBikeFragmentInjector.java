package app.selfcare.returnedBike;

import com.telmerio.vls.app.selfcare.returnedBike.SelfCareReturnedBikeStationFragment;

/**
 * Injects a SelfCareReturnedBikeStationFragment's members; the fragment component implements it.
 */
public interface ReturnedBikeFragmentInjector {
    void inject(SelfCareReturnedBikeStationFragment selfCareReturnedBikeStationFragment);
}
