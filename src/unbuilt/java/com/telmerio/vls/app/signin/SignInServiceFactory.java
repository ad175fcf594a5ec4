package com.telmerio.vls.app.signin;

import bn.b_2;
import bn.c_2;

public final class SignInServiceFactory implements c_2 {
  public static SignInPresenter provide(SignInModule instance, SignInPresenterImpl presenter) {
    // Returns the module's presenter for this implementation, passed through b_2.d.
    return b_2.d(instance.providePresenter(presenter));
  }
}
