package com.telmerio.vls.app.account.edit;

public final class AccountEditViewModelProvider implements bn.c_2 {
  /**
   * Static entry point; the module's bindPresenter decides what is returned for
   * AccountEditPresenter.
   */
  public static AccountEditPresenter create(AccountEditModule instance,
      AccountEditPresenterImpl presenter) {
    return bn.b_2.d(instance.bindPresenter(presenter));
  }
}
