package com.telmerio.vls.app.signin;

/**
 * inject() casts the generatedComponent() result to this type before calling it.
 */
public interface SignInActivityInjector {
  void injectActivity(SignInActivity activity);
}
