/*
 * Dagger factory that combines the GetAccount and PatchAccount2 use cases into
 * AccountEditDependencies through the module, and throws if the module returns null.
 */
package com.telmerio.vls.app.account.edit;

import app.accounts.GetAccount;
import app.accounts.PatchAccount2;

public abstract class AccountEditUseCaseProvider implements dagger.internal.Factory {
  public static AccountEditDependencies create(AccountEditModule instance, GetAccount getAccount,
      PatchAccount2 patchAccount) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCases(getAccount, patchAccount));
  }
}
