/*
 * SubscriptionsActivityBase casts its component to this type, then calls injectActivity once.
 */
package com.telmerio.vls.app.subscriptions;

public interface SubscriptionsActivityInjector {
  void injectActivity(SubscriptionsActivity activity);
}
