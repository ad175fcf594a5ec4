package com.telmerio.vls.app.signup;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SignUpActivityServiceFactory implements Factory {
  public static SignUpView provide(SignUpModule instance, SignUpActivity activity) {
    // Returns the module's view for this activity, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindView(activity));
  }
}
