package com.telmerio.vls.app.payments;

import bn.b_2;
import bn.c_2;

public final class PaymentsCProvider implements c_2 {
  /**
   * Supplies the payments presenter by passing the implementation to the module.
   */
  public static PaymentsPresenter provide(PaymentsModule module,
      PaymentsPresenterImpl value) {
    return b_2.d(module.providePaymentsPresenter((value)));
  }
}
