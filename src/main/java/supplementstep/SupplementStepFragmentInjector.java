package supplementstep;

import com.telmerio.vls.app.subscribe.step.supplement.SupplementStepFragment;

/**
 * SupplementStepFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface SupplementStepFragmentInjector {
    void injectFragment(SupplementStepFragment supplementStepFragment);
}
