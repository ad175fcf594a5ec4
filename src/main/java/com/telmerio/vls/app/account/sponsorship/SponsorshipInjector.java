/*
 * Member-injection entry point that the generated component implements for SponsorshipActivity.
 */
package com.telmerio.vls.app.account.sponsorship;

public interface SponsorshipInjector {
  void injectSponsorshipActivity(SponsorshipActivity sponsorshipActivity);
}
