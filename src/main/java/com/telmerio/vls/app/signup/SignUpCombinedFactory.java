package com.telmerio.vls.app.signup;

import accounts.AccountByEmailUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import userquery.UserQuery;

public abstract class SignUpCombinedFactory implements Factory {
  public static SignUpUseCases provide(SignUpModule instance,
      AccountByEmailUseCase accountByEmailUseCase, UserQuery userQuery) {
    // Combines both use cases through the module, then passes the result through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideUseCases(accountByEmailUseCase, userQuery));
  }
}
