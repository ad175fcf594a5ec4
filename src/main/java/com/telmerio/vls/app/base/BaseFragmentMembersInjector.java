package com.telmerio.vls.app.base;

import com.telmerio.cyclocity.vls.core.authenticator.AccountSessionManager;

import session.SchedulerProvider;

/**
 * Static setters that assign BaseFragment fields directly, so those fields must stay
 * package-visible. Arguments are not checked, so null is stored as given.
 */
public final class BaseFragmentMembersInjector {
  public static void injectAuthenticator(BaseFragment instance,
      AccountSessionManager authenticator) {
    instance.accountManager = authenticator;
  }

  public static void injectSessionStore(BaseFragment instance, SchedulerProvider sessionStore) {
    instance.schedulers = sessionStore;
  }

  public static void injectNavigator(BaseFragment instance, StateHolder navigator) {
    instance.state = navigator;
  }

  public static void injectResourceProvider(BaseFragment instance, UseCases resourceProvider) {
    instance.useCases = resourceProvider;
  }
}
