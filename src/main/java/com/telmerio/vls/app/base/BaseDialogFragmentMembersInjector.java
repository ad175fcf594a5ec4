package com.telmerio.vls.app.base;

import com.telmerio.cyclocity.vls.core.authenticator.AccountSessionManager;

import session.SchedulerProvider;

/**
 * Static setters that assign BaseDialogFragment fields directly, so those fields must stay visible
 * within this package. No argument is checked, so a null argument leaves the field null.
 */
public final class BaseDialogFragmentMembersInjector {
  public static void injectAuthenticator(BaseDialogFragment instance,
      AccountSessionManager authenticator) {
    instance.accountManager = authenticator;
  }

  public static void injectSessionStore(BaseDialogFragment instance,
      SchedulerProvider sessionStore) {
    instance.schedulers = sessionStore;
  }

  public static void injectNavigator(BaseDialogFragment instance, StateHolder navigator) {
    instance.state = navigator;
  }

  public static void injectResourceProvider(BaseDialogFragment instance,
      UseCases resourceProvider) {
    instance.useCases = resourceProvider;
  }
}
