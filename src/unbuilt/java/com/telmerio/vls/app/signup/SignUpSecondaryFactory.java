package com.telmerio.vls.app.signup;

import bn.b_2;
import bn.c_2;

public final class SignUpSecondaryFactory implements c_2 {
  public static SignUpModule.SignUpViewModel provide(SignUpModule instance, SignUpActivity activity) {
    // Returns the module's view model for this activity, passed through b_2.d.
    return b_2.d(instance.provideViewModel(activity));
  }
}
