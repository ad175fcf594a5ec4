/*
 * Dagger factory that gets the SponsorshipFragment from a plain Fragment through
 * SponsorshipFragmentModule, and throws on a null result.
 */
package com.telmerio.vls.app.account.sponsorship;

import androidx.fragment.app.Fragment;

public abstract class SponsorshipFragmentFactory implements dagger.internal.Factory {
  public static SponsorshipFragment create(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SponsorshipFragmentModule.INSTANCE.provideSponsorshipFragment(fragment));
  }
}
