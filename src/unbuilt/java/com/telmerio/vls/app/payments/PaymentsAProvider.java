package com.telmerio.vls.app.payments;

import bn.b_2;
import bn.c_2;

import invoices.GetAccount;

public final class PaymentsAProvider implements c_2 {
  /**
   * Supplies GetAccount from its implementation via the module's provideGetBalance.
   */
  public static GetAccount provide(PaymentsModule module, GetAccount.GetAccountImpl value) {
    return b_2.d(module.provideGetBalance((value)));
  }
}
