package authorizationinjection;

import com.telmerio.vls.app.pay.step.authorization.AuthorizationFragment;

/**
 * AuthorizationBaseFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface AuthorizationFragmentInjector {
    void inject(AuthorizationFragment authorizationFragment);
}
