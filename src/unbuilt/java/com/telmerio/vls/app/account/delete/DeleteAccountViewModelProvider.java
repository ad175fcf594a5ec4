package com.telmerio.vls.app.account.delete;

public final class DeleteAccountViewModelProvider implements bn.c_2 {
  /**
   * Static entry point; the module's providePresenter decides what is returned for
   * DeleteAccountPresenter.
   */
  public static DeleteAccountPresenter create(DeleteAccountModule instance,
      DeleteAccountPresenterImpl presenter) {
    return bn.b_2.d(instance.providePresenter(presenter));
  }
}
