/*
 * Writes the presenter field directly, so that field must stay non-private.
 */
package com.telmerio.vls.app.subscriptions;

public final class SubscriptionsFragmentFieldInjector {
  public static void setFragmentDependency(SubscriptionsFragment target,
      SubscriptionsPresenter fragmentDependency) {
    target.presenter = fragmentDependency;
  }
}
