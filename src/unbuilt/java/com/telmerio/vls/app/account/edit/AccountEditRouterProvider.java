package com.telmerio.vls.app.account.edit;

public final class AccountEditRouterProvider implements bn.c_2 {
  /**
   * The module turns the activity into the AccountEditView that is handed to callers.
   */
  public static AccountEditView create(AccountEditModule instance, AccountEditActivity activity) {
    return bn.b_2.d(instance.bindView(activity));
  }
}
