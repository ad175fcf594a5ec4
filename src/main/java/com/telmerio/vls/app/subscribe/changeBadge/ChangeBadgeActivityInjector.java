/*
 * Declares the one call that fills a ChangeBadgeActivity's injected members.
 */
package com.telmerio.vls.app.subscribe.changeBadge;

public interface ChangeBadgeActivityInjector {
  void inject(ChangeBadgeActivity changeBadgeActivity);
}
