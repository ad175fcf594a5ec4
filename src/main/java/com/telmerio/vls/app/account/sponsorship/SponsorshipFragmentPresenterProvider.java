/*
 * Dagger factory that asks SponsorshipModule for the SponsorshipView backed by the given fragment,
 * and throws on a null result.
 */
package com.telmerio.vls.app.account.sponsorship;

public abstract class SponsorshipFragmentPresenterProvider implements dagger.internal.Factory {
  public static SponsorshipView create(SponsorshipModule instance, SponsorshipFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindView(fragment));
  }
}
