/*
 * SubscriptionActivityBase casts its component to this and calls injectActivity once.
 */
package com.telmerio.vls.app.subscriptions.details;

public interface SubscriptionActivityInjector {
  void injectActivity(SubscriptionActivity activity);
}
