/*
 * Dagger factory that exposes DeleteAccountPresenterImpl as the DeleteAccountPresenter binding
 * through the module, and throws if the module returns null.
 */
package com.telmerio.vls.app.account.delete;

public abstract class DeleteAccountViewModelProvider implements dagger.internal.Factory {
  public static DeleteAccountPresenter create(DeleteAccountModule instance,
      DeleteAccountPresenterImpl presenter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
