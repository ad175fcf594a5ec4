package com.telmerio.vls.app.payments;

import bn.b_2;
import bn.c_2;

import invoices.GetAccount;
import app.invoices.GetInvoices;

public final class PaymentsDProvider implements c_2 {
  /**
   * Builds the payments data source from the account and invoice sources.
   */
  public static PaymentsDataSource provide(PaymentsModule module, GetAccount value,
      GetInvoices value2) {
    return b_2.d(module.providePaymentsDataSource((value), (value2)));
  }
}
