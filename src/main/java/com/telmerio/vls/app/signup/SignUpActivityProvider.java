/*
 * Supplies the SignUpActivity for injection by narrowing a plain Activity through
 * SignUpActivityCaster; the static provide method keeps no state.
 */
package com.telmerio.vls.app.signup;

import android.app.Activity;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SignUpActivityProvider implements Factory {
  public static SignUpActivity provide(Activity activity) {
    // Passes the activity through requireSignUpActivity, then Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(SignUpActivityCaster.INSTANCE.requireSignUpActivity(activity));
  }
}
