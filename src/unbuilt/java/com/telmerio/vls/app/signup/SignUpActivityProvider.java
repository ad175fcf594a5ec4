package com.telmerio.vls.app.signup;

import android.app.Activity;

import bn.b_2;
import bn.c_2;

public final class SignUpActivityProvider implements c_2 {
  public static SignUpActivity provide(Activity activity) {
    // Passes the activity through requireSignUpActivity, then b_2.d.
    return b_2.d(SignUpActivityCaster.INSTANCE.requireSignUpActivity(activity));
  }
}
