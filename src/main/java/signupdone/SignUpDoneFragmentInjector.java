package signupdone;

import com.telmerio.vls.app.signup.step.SignUpDoneFragment;

/**
 * SignUpStepFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface SignUpDoneFragmentInjector {
    void injectFragment(SignUpDoneFragment signUpDoneFragment);
}
