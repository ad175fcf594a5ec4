/*
 * Exposes the PaymentsFragment as its PaymentsView through providePaymentsView, throwing if the
 * module yields null.
 */
package com.telmerio.vls.app.payments;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class PaymentsFragmentProvider implements Factory {
  public static PaymentsView provide(PaymentsModule module, PaymentsFragment value) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentsView((value)));
  }
}
