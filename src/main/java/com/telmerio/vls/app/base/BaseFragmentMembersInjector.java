/*
 * Four static setters that assign each dependency directly to a field of the given BaseFragment,
 * with no null check, so a null argument is stored as-is and the calls may run in any order.
 */
package com.telmerio.vls.app.base;

import com.telmerio.cyclocity.vls.core.authenticator.AccountSessionManager;

import session.SchedulerProvider;

public final class BaseFragmentMembersInjector {
  public static void injectAuthenticator(BaseFragment instance,
      AccountSessionManager authenticator) {
    // The authenticator argument is stored in the accountManager field.
    instance.accountManager = authenticator;
  }

  public static void injectSchedulers(BaseFragment instance, SchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectState(BaseFragment instance, StateHolder state) {
    instance.state = state;
  }

  public static void injectUseCases(BaseFragment instance, UseCases useCases) {
    instance.useCases = useCases;
  }
}
