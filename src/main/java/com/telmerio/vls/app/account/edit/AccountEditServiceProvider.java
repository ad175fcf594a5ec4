/*
 * Dagger factory that binds PatchAccount2.Impl as PatchAccount2 through AccountEditBindings, and
 * throws if the binding returns null.
 */
package com.telmerio.vls.app.account.edit;

import app.accounts.PatchAccount2;

public abstract class AccountEditServiceProvider implements dagger.internal.Factory {
  public static PatchAccount2 create(PatchAccount2.Impl impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AccountEditBindings.INSTANCE.bindPatchAccountUseCase(impl));
  }
}
