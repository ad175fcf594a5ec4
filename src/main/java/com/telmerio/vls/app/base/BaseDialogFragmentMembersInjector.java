/*
 * Four static setters that write each dependency straight into a field of the given
 * BaseDialogFragment, with no null check, so a null argument is stored as-is and the calls may
 * come in any order.
 */
package com.telmerio.vls.app.base;

import com.telmerio.cyclocity.vls.core.authenticator.AccountSessionManager;

import session.SchedulerProvider;

public final class BaseDialogFragmentMembersInjector {
  public static void injectAuthenticator(BaseDialogFragment instance,
      AccountSessionManager authenticator) {
    // The authenticator argument ends up in the accountManager field.
    instance.accountManager = authenticator;
  }

  public static void injectSchedulers(BaseDialogFragment instance,
      SchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectState(BaseDialogFragment instance, StateHolder state) {
    instance.state = state;
  }

  public static void injectUseCases(BaseDialogFragment instance,
      UseCases useCases) {
    instance.useCases = useCases;
  }
}
