package signuppassword;

import com.telmerio.vls.app.signup.step.password.SignUpPasswordFragment;

/**
 * SignUpPasswordFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface SignUpPasswordFragmentInjector {
    void injectFragment(SignUpPasswordFragment signUpPasswordFragment);
}
