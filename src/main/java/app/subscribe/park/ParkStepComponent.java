package app.subscribe.park;

import com.telmerio.vls.app.subscribe.step.park.ParkStepFragment;

/**
 * ParkStepBaseFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface ParkStepComponent {
    void injectParkStepFragment(ParkStepFragment parkStepFragment);
}
