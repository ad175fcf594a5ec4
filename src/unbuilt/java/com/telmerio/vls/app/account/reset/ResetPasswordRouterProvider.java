package com.telmerio.vls.app.account.reset;

public final class ResetPasswordRouterProvider implements bn.c_2 {
  /**
   * The module turns the activity into the ResetPasswordView that is handed to callers.
   */
  public static ResetPasswordView create(ResetPasswordModule instance,
      ResetPasswordActivity activity) {
    return bn.b_2.d(instance.provideView(activity));
  }
}
