/*
 * Declares the one call that fills a RenewalOffersActivity's injected members.
 */
package com.telmerio.vls.app.subscribe;

public interface RenewalOffersActivityInjector {
  void inject(RenewalOffersActivity renewalOffersActivity);
}
