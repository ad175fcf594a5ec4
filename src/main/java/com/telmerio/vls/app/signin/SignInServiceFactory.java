package com.telmerio.vls.app.signin;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SignInServiceFactory implements Factory {
  public static SignInPresenter provide(SignInModule instance, SignInPresenter2 presenter) {
    // Returns the module's presenter for this implementation, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
