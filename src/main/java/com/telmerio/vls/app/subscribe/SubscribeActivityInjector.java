/*
 * Declares the one call that fills a SubscribeActivity's injected members.
 */
package com.telmerio.vls.app.subscribe;

public interface SubscribeActivityInjector {
  void inject(SubscribeActivity subscribeActivity);
}
