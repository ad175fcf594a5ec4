/*
 * Supplies the LoginUseCase by handing a LoginUseCaseImpl to SignInModule.provideSignIn; the
 * static method keeps no state and adds no logic of its own.
 */
package com.telmerio.vls.app.signin;

import app.account.LoginUseCaseImpl;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.login.LoginUseCase;

public abstract class SignInTertiaryServiceFactory implements Factory {
  public static LoginUseCase provide(SignInModule instance, LoginUseCaseImpl useCase) {
    // Returns the module's sign-in use case, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideSignIn(useCase));
  }
}
