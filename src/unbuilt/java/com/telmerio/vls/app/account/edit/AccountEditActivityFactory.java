package com.telmerio.vls.app.account.edit;

import android.app.Activity;

public final class AccountEditActivityFactory implements bn.c_2 {
  /**
   * Static entry point that gets the AccountEditActivity from the given activity through
   * ActivityCaster.
   */
  public static AccountEditActivity create(Activity delegateFactory) {
    return bn.b_2.d(ActivityCaster.INSTANCE.cast(delegateFactory));
  }
}
