package signupemail;

import com.telmerio.vls.app.signup.step.email.SignUpEmailFragment;

/**
 * SignUpEmailFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface SignUpEmailFragmentInjector {
    void injectFragment(SignUpEmailFragment signUpEmailFragment);
}
