/*
 * Supplies the SignInActivity for injection by converting a plain Activity through ActivityCaster;
 * the single static method keeps no state.
 */
package com.telmerio.vls.app.signin;

import android.app.Activity;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SignInActivityProvider implements Factory {
  /**
   * Passes the activity through ActivityCaster, then Preconditions.checkNotNullFromProvides.
   */
  public static SignInActivity provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityCaster.INSTANCE.invoke(activity));
  }
}
