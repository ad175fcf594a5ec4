/*
 * Dagger factory that binds GetAccount.Impl as GetAccount through AccountEditBindings, and throws
 * if the binding returns null.
 */
package com.telmerio.vls.app.account.edit;

import app.accounts.GetAccount;

public abstract class AccountEditDataSourceProvider implements dagger.internal.Factory {
  public static GetAccount create(GetAccount.Impl impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AccountEditBindings.INSTANCE.bindAccountUseCase(impl));
  }
}
