package app.selfcare2;

import com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment;

/**
 * Injects a SelfCareChangeSupportDetailFragment's members; the fragment component implements it.
 */
public interface SelfCare2FragmentInjector {
    void inject(SelfCareChangeSupportDetailFragment selfCareChangeSupportDetailFragment);
}
