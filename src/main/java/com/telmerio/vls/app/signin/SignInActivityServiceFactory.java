package com.telmerio.vls.app.signin;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SignInActivityServiceFactory implements Factory {
  public static SignInView provide(SignInModule instance, SignInActivity activity) {
    // Returns the module's view for this activity, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
