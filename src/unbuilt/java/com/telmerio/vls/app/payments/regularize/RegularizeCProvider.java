package com.telmerio.vls.app.payments.regularize;

import bn.b_2;
import bn.c_2;

public final class RegularizeCProvider implements c_2 {
  /**
   * Exposes RegularizeActivity as RegularizeView through the module's provideView.
   */
  public static RegularizeView provide(RegularizeModule module, RegularizeActivity value) {
    return b_2.d(module.provideView((value)));
  }
}
