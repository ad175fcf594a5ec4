package com.telmerio.vls.app.signup;

import accounts.AccountByEmailUseCase;

import bn.b_2;
import bn.c_2;

public final class SignUpTertiaryFactory implements c_2 {
  public static AccountByEmailUseCase provide(SignUpModule instance,
      AccountByEmailUseCase.Impl impl) {
    // Returns the module's user lookup use case, passed through b_2.d.
    return b_2.d(instance.bindGetUser(impl));
  }
}
