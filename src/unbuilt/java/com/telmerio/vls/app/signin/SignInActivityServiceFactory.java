package com.telmerio.vls.app.signin;

import bn.b_2;
import bn.c_2;

public final class SignInActivityServiceFactory implements c_2 {
  public static SignInView provide(SignInModule instance, SignInActivity activity) {
    // Returns the module's view for this activity, passed through b_2.d.
    return b_2.d(instance.provideView(activity));
  }
}
