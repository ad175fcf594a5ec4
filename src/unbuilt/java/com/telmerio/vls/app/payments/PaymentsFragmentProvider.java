package com.telmerio.vls.app.payments;

import bn.b_2;
import bn.c_2;

public final class PaymentsFragmentProvider implements c_2 {
  /**
   * Exposes PaymentsFragment as PaymentsView through the module's providePaymentsView.
   */
  public static PaymentsView provide(PaymentsModule module, PaymentsFragment value) {
    return b_2.d(module.providePaymentsView((value)));
  }
}
