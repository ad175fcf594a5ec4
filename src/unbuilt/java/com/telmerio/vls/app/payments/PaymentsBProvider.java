package com.telmerio.vls.app.payments;

import bn.b_2;
import bn.c_2;

import app.invoices.GetInvoices;

public final class PaymentsBProvider implements c_2 {
  /**
   * Supplies GetInvoices from its implementation via the module's provideGetTransactions.
   */
  public static GetInvoices provide(PaymentsModule module, GetInvoices.GetInvoicesImpl value) {
    return b_2.d(module.provideGetTransactions((value)));
  }
}
