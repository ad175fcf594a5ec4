package com.telmerio.vls.app.signup;

public interface SignUpActivityInjector {
  /**
   * inject() casts the generatedComponent() result to this type before calling it.
   */
  void injectActivity(SignUpActivity activity);
}
