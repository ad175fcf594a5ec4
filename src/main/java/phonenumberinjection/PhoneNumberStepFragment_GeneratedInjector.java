package phonenumberinjection;

import com.telmerio.vls.app.account.complete.step.phonenumber.PhoneNumberStepFragment;

/**
 * PhoneNumberStepBaseFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface PhoneNumberStepFragment_GeneratedInjector {
    void injectPhoneNumberStepFragment(PhoneNumberStepFragment phoneNumberStepFragment);
}
