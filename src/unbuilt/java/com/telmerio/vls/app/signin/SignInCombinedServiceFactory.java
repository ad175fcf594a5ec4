package com.telmerio.vls.app.signin;

import bn.b_2;
import bn.c_2;

import app.login.LoginUseCase;

import app.session.SessionQuery;

public final class SignInCombinedServiceFactory implements c_2 {
  public static SignInDependencies provide(SignInModule instance, LoginUseCase loginUseCase,
      SessionQuery sessionQuery) {
    // Combines both use cases through the module, then passes the result through b_2.d.
    return b_2.d(instance.provideDependencies(loginUseCase, sessionQuery));
  }
}
