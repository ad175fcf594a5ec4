/*
 * Declares the one method that fills a RegularizeActivity's injected fields.
 */
package com.telmerio.vls.app.payments.regularize;

public interface RegularizeActivityInjector {
  void inject(RegularizeActivity regularizeActivity);
}
