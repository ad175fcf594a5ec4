package com.telmerio.vls.app.signin;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.login.LoginUseCase;

import app.session.SessionQuery;

public abstract class SignInCombinedServiceFactory implements Factory {
  public static SignInDependencies provide(SignInModule instance, LoginUseCase loginUseCase,
      SessionQuery sessionQuery) {
    // Combines both use cases through the module, then passes the result through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.getDependencies(loginUseCase, sessionQuery));
  }
}
