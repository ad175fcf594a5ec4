package com.telmerio.vls.app.signin;

import android.app.Activity;

import bn.b_2;
import bn.c_2;

public final class SignInActivityProvider implements c_2 {
  /**
   * Passes the activity through ActivityCaster, then b_2.d.
   */
  public static SignInActivity provide(Activity activity) {
    return b_2.d(ActivityCaster.INSTANCE.cast(activity));
  }
}
