package com.telmerio.cyclocity.vls.core.authenticator;

/**
 * BaseAccountAuthenticatorService casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface AuthenticatorServiceInjector {
    void injectAccountAuthenticatorService(AccountAuthenticatorService service);
}
