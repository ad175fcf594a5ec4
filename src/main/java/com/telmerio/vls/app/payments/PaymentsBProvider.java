/*
 * Supplies a GetInvoices by handing a GetInvoicesImpl to the module's provideGetTransactions; a
 * null result throws instead of being returned.
 */
package com.telmerio.vls.app.payments;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.invoices.GetInvoices;

public abstract class PaymentsBProvider implements Factory {
  public static GetInvoices provide(PaymentsModule module, GetInvoices.GetInvoicesImpl value) {
    return Preconditions.checkNotNullFromProvides(module.provideGetTransactions((value)));
  }
}
