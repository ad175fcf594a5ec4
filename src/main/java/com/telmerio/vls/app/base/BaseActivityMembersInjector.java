/*
 * Four static setters, each assigning its argument directly to the matching field of the given
 * BaseActivity with no null check, so a null argument is stored as-is and the calls can come in
 * any order.
 */
package com.telmerio.vls.app.base;

import com.telmerio.cyclocity.vls.core.authenticator.AccountSessionManager;

import session.SchedulerProvider;

public final class BaseActivityMembersInjector {
  public static void injectAuthenticator(BaseActivity instance, AccountSessionManager authenticator) {
    // The authenticator argument is stored in the accountManager field.
    instance.accountManager = authenticator;
  }

  public static void injectSchedulers(BaseActivity instance, SchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectState(BaseActivity instance, StateHolder state) {
    instance.state = state;
  }

  public static void injectUseCases(BaseActivity instance, UseCases useCases) {
    instance.useCases = useCases;
  }
}
