/*
 * Declares the single entry point that injects fields into a PaymentsActivity.
 */
package com.telmerio.vls.app.payments;

public interface PaymentsActivityInjector {
  void inject(PaymentsActivity paymentsActivity);
}
