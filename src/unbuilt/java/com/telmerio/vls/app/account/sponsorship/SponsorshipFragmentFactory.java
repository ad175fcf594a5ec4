package com.telmerio.vls.app.account.sponsorship;

import androidx.fragment.app.Fragment;

public final class SponsorshipFragmentFactory implements bn.c_2 {
  /**
   * Static entry point that gets the SponsorshipFragment from the given fragment through
   * SponsorshipFragmentCast.
   */
  public static SponsorshipFragment create(Fragment delegateFactory) {
    return bn.b_2.d(SponsorshipFragmentCast.INSTANCE.asSponsorshipFragment(delegateFactory));
  }
}
