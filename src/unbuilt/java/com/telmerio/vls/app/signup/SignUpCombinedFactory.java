package com.telmerio.vls.app.signup;

import accounts.AccountByEmailUseCase;

import bn.b_2;
import bn.c_2;

import userquery.UserQuery;

public final class SignUpCombinedFactory implements c_2 {
  public static SignUpUseCases provide(SignUpModule instance,
      AccountByEmailUseCase accountByEmailUseCase, UserQuery userQuery) {
    // Combines both use cases through the module, then passes the result through b_2.d.
    return b_2.d(instance.provideUseCases(accountByEmailUseCase, userQuery));
  }
}
