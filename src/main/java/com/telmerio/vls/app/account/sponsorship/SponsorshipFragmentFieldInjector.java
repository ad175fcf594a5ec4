/*
 * Static setter that writes the presenter straight into a SponsorshipFragment's field, with no
 * checks.
 */
package com.telmerio.vls.app.account.sponsorship;

public final class SponsorshipFragmentFieldInjector {
  public static void injectPresenter(SponsorshipFragment instance, SponsorshipPresenter presenter) {
    instance.presenter = presenter;
  }
}
