/*
 * Dagger factory that exposes SponsorshipPresenterImpl as the SponsorshipPresenter binding through
 * the module, and throws on a null result.
 */
package com.telmerio.vls.app.account.sponsorship;

public abstract class SponsorshipPresenterProvider implements dagger.internal.Factory {
  public static SponsorshipPresenter create(SponsorshipModule instance,
      SponsorshipPresenterImpl presenter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindPresenter(presenter));
  }
}
