package signupsameemail;

import com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts.SignUpPasswordSameEmailOnSeveralContractsFragment;

/**
 * SignUpPasswordSameEmailFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface SignUpPasswordSameEmailFragmentInjector {
    void injectFragment(SignUpPasswordSameEmailOnSeveralContractsFragment signUpPasswordSameEmailOnSeveralContractsFragment);
}
