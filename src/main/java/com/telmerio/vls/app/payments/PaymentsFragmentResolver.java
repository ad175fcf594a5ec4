/*
 * Turns a plain Fragment into a PaymentsFragment via
 * PaymentsFragmentCaster.INSTANCE.asPaymentsFragment and throws if that conversion returns null.
 */
package com.telmerio.vls.app.payments;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class PaymentsFragmentResolver implements Factory {
  public static PaymentsFragment resolve(Fragment instance) {
    return Preconditions.checkNotNullFromProvides(PaymentsFragmentCaster.INSTANCE.asPaymentsFragment((instance)));
  }
}
