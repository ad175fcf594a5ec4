package com.telmerio.vls.app.signin;

import app.account.LoginUseCaseImpl;

import bn.b_2;
import bn.c_2;

import app.login.LoginUseCase;

public final class SignInTertiaryServiceFactory implements c_2 {
  public static LoginUseCase provide(SignInModule instance, LoginUseCaseImpl useCase) {
    // Returns the module's sign-in use case, passed through b_2.d.
    return b_2.d(instance.provideSignIn(useCase));
  }
}
