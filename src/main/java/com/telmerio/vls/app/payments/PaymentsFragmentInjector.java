/*
 * Declares the one method that fills a PaymentsFragment's injected fields.
 */
package com.telmerio.vls.app.payments;

public interface PaymentsFragmentInjector {
  void inject(PaymentsFragment paymentsFragment);
}
