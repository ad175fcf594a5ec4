/*
 * Dagger factory that exposes ResetPasswordPresenterImpl as the ResetPasswordPresenter binding
 * through the module, and throws on a null result.
 */
package com.telmerio.vls.app.account.reset;

public abstract class ResetPasswordViewModelProvider implements dagger.internal.Factory {
  public static ResetPasswordPresenter create(ResetPasswordModule instance,
      ResetPasswordPresenterImpl presenter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
