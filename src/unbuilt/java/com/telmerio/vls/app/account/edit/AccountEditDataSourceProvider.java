package com.telmerio.vls.app.account.edit;

import app.accounts.GetAccount;

public final class AccountEditDataSourceProvider implements bn.c_2 {
  /**
   * Binds the GetAccount interface to its Impl through the bindings object's single instance.
   */
  public static GetAccount create(GetAccount.Impl impl) {
    return bn.b_2.d(AccountEditBindings.INSTANCE.bindAccountUseCase(impl));
  }
}
