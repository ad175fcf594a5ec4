package com.telmerio.vls.app.account.delete;

import android.app.Activity;

public final class DeleteAccountActivityFactory implements bn.c_2 {
  /**
   * Static entry point that gets the DeleteAccountActivity from the given activity through the
   * provider's single instance.
   */
  public static DeleteAccountActivity create(Activity delegateFactory) {
    return bn.b_2.d(DeleteAccountActivityProvider.INSTANCE.getDeleteAccountActivity(delegateFactory));
  }
}
