package com.telmerio.vls.app.payments.regularize;

import bn.b_2;
import bn.c_2;

public final class RegularizeAProvider implements c_2 {
  /**
   * Supplies the regularize presenter by passing the implementation to the module.
   */
  public static RegularizePresenter provide(RegularizeModule module,
      RegularizePresenterImpl value) {
    return b_2.d(module.providePresenter((value)));
  }
}
