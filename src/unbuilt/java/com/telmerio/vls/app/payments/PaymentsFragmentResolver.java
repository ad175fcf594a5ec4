package com.telmerio.vls.app.payments;

import androidx.fragment.app.Fragment;

import bn.b_2;
import bn.c_2;

public final class PaymentsFragmentResolver implements c_2 {
  /**
   * Resolves the fragment as PaymentsFragment through the caster's asPaymentsFragment.
   */
  public static PaymentsFragment resolve(Fragment instance) {
    return b_2.d(PaymentsFragmentCaster.instance.asPaymentsFragment((instance)));
  }
}
