package personalidentifierinjection;

import com.telmerio.vls.app.account.complete.step.personalIdentifier.PersonalIdentifierStepFragment;

/**
 * PersonalIdentifierStepBaseFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface PersonalIdentifierStepFragment_GeneratedInjector {
    void injectPersonalIdentifierStepFragment(PersonalIdentifierStepFragment personalIdentifierStepFragment);
}
