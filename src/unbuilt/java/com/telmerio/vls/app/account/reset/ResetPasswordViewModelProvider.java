package com.telmerio.vls.app.account.reset;

public final class ResetPasswordViewModelProvider implements bn.c_2 {
  /**
   * Static entry point; the module's providePresenter decides what is returned for
   * ResetPasswordPresenter.
   */
  public static ResetPasswordPresenter create(ResetPasswordModule instance,
      ResetPasswordPresenterImpl presenter) {
    return bn.b_2.d(instance.providePresenter(presenter));
  }
}
