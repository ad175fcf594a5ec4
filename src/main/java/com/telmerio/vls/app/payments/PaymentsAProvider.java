/*
 * Supplies a GetAccount by passing a GetAccountImpl to the module's provideGetBalance; a null
 * result throws instead of being returned.
 */
package com.telmerio.vls.app.payments;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.invoices.GetAccount;

public abstract class PaymentsAProvider implements Factory {
  public static GetAccount provide(PaymentsModule module, GetAccount.GetAccountImpl value) {
    return Preconditions.checkNotNullFromProvides(module.provideGetBalance((value)));
  }
}
