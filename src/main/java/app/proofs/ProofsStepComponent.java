package app.proofs;

import com.telmerio.vls.app.subscribe.step.proofs.ProofsStepFragment;

/**
 * ProofsStepBaseFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface ProofsStepComponent {
    void injectProofsStepFragment(ProofsStepFragment proofsStepFragment);
}
