package com.telmerio.vls.app.signup;

import accounts.AccountByEmailUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SignUpTertiaryFactory implements Factory {
  public static AccountByEmailUseCase provide(SignUpModule instance,
      AccountByEmailUseCase.AccountByEmailUseCaseImpl impl) {
    // Returns the module's user lookup use case, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindGetUser(impl));
  }
}
