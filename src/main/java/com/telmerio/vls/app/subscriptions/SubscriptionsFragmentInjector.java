/*
 * SubscriptionsFragmentBase casts its component to this, then calls injectFragment once.
 */
package com.telmerio.vls.app.subscriptions;

public interface SubscriptionsFragmentInjector {
  void injectFragment(SubscriptionsFragment fragment);
}
