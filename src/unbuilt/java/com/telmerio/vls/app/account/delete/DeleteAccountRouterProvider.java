package com.telmerio.vls.app.account.delete;

public final class DeleteAccountRouterProvider implements bn.c_2 {
  /**
   * The module turns the activity into the DeleteAccountView that is handed to callers.
   */
  public static DeleteAccountView create(DeleteAccountModule instance,
      DeleteAccountActivity activity) {
    return bn.b_2.d(instance.provideView(activity));
  }
}
