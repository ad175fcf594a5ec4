package com.telmerio.vls.app.signin;

/**
 * inject() casts the k4() result to this type before calling it.
 */
public interface SignInActivityInjector {
  void injectActivity(SignInActivity activity);
}
