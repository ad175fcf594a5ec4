/*
 * Member-injection entry point that the generated component implements for SponsorshipFragment.
 */
package com.telmerio.vls.app.account.sponsorship;

public interface SponsorshipFragmentInjector {
  void injectSponsorshipFragment(SponsorshipFragment sponsorshipFragment);
}
