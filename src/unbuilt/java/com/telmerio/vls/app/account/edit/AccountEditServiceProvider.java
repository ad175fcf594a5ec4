package com.telmerio.vls.app.account.edit;

import app.accounts.PatchAccount2;

public final class AccountEditServiceProvider implements bn.c_2 {
  /**
   * Binds the PatchAccount2 interface to its Impl through the bindings object's single instance.
   */
  public static PatchAccount2 create(PatchAccount2.Impl impl) {
    return bn.b_2.d(AccountEditBindings.INSTANCE.bindPatchAccountUseCase(impl));
  }
}
