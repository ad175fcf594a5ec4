package com.telmerio.vls.app.account.sponsorship;

public final class SponsorshipPresenterProvider implements bn.c_2 {
  /**
   * Static entry point; the module's bindPresenter decides what is returned for
   * SponsorshipPresenter.
   */
  public static SponsorshipPresenter create(SponsorshipModule instance,
      SponsorshipPresenterImpl presenter) {
    return bn.b_2.d(instance.bindPresenter(presenter));
  }
}
