package com.telmerio.vls.app.account.edit;

import app.accounts.GetAccount;
import app.accounts.PatchAccount2;

public final class AccountEditUseCaseProvider implements bn.c_2 {
  /**
   * Hands the get and patch account use cases to the module, which builds AccountEditDependencies.
   */
  public static AccountEditDependencies create(AccountEditModule instance, GetAccount getAccount,
      PatchAccount2 patchAccount) {
    return bn.b_2.d(instance.provideUseCases(getAccount, patchAccount));
  }
}
