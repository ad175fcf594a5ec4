/*
 * Builds the PaymentsDataSource from a GetAccount and a GetInvoices, the same types
 * PaymentsAProvider and PaymentsBProvider return, passed in that order to
 * providePaymentsDataSource; a null result throws.
 */
package com.telmerio.vls.app.payments;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.invoices.GetAccount;
import app.invoices.GetInvoices;

public abstract class PaymentsDProvider implements Factory {
  public static PaymentsDataSource provide(PaymentsModule module, GetAccount value,
      GetInvoices value2) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentsDataSource((value), (value2)));
  }
}
