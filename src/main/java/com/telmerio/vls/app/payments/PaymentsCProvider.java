/*
 * Supplies the PaymentsPresenter by passing a PaymentsPresenterImpl to providePaymentsPresenter,
 * throwing if the module returns null.
 */
package com.telmerio.vls.app.payments;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class PaymentsCProvider implements Factory {
  public static PaymentsPresenter provide(PaymentsModule module,
      PaymentsPresenterImpl value) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentsPresenter((value)));
  }
}
