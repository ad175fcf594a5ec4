package com.telmerio.vls.app.account.reset;

import android.app.Activity;

public final class ResetPasswordActivityFactory implements bn.c_2 {
  /**
   * Static entry point that gets the ResetPasswordActivity from the given activity through
   * ActivityCaster.
   */
  public static ResetPasswordActivity create(Activity delegateFactory) {
    return bn.b_2.d(ActivityCaster.INSTANCE.asResetPasswordActivity(delegateFactory));
  }
}
