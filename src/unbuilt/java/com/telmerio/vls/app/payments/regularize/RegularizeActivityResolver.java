package com.telmerio.vls.app.payments.regularize;

import android.app.Activity;

import bn.b_2;
import bn.c_2;

public final class RegularizeActivityResolver implements c_2 {
  /**
   * Resolves the activity as RegularizeActivity through the caster's toRegularizeActivity.
   */
  public static RegularizeActivity resolve(Activity instance) {
    return b_2.d(RegularizeActivityCaster.INSTANCE.toRegularizeActivity((instance)));
  }
}
