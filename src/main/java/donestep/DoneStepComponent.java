package donestep;

import com.telmerio.vls.app.subscribe.step.done.DoneStepFragment;

/**
 * DoneStepBaseFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface DoneStepComponent {
    void injectDoneStepFragment(DoneStepFragment doneStepFragment);
}
