/*
 * Dagger factory that exposes AccountEditPresenterImpl as the AccountEditPresenter binding through
 * the module, and throws on a null result.
 */
package com.telmerio.vls.app.account.edit;

public abstract class AccountEditViewModelProvider implements dagger.internal.Factory {
  public static AccountEditPresenter create(AccountEditModule instance,
      AccountEditPresenterImpl presenter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindPresenter(presenter));
  }
}
