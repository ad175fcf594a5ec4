package com.telmerio.vls.app.account.sponsorship;

public final class SponsorshipFragmentPresenterProvider implements bn.c_2 {
  /**
   * The module turns the fragment into the SponsorshipView that is handed to callers.
   */
  public static SponsorshipView create(SponsorshipModule instance, SponsorshipFragment fragment) {
    return bn.b_2.d(instance.bindView(fragment));
  }
}
