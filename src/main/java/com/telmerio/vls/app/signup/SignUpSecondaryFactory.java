package com.telmerio.vls.app.signup;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SignUpSecondaryFactory implements Factory {
  public static SignUpModule.SignUpViewModel provide(SignUpModule instance, SignUpActivity activity) {
    // Returns the module's view model for this activity, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activity));
  }
}
