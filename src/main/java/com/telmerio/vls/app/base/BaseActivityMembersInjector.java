package com.telmerio.vls.app.base;

import com.telmerio.cyclocity.vls.core.authenticator.AccountSessionManager;

import session.SchedulerProvider;

/**
 * Static setters that write BaseActivity fields directly, so those fields must stay visible within
 * this package. No argument is checked, so passing null leaves the field null.
 */
public final class BaseActivityMembersInjector {
  public static void injectAuthenticator(BaseActivity instance, AccountSessionManager authenticator) {
    instance.accountManager = authenticator;
  }

  public static void injectSessionStore(BaseActivity instance, SchedulerProvider sessionStore) {
    instance.schedulers = sessionStore;
  }

  public static void injectNavigator(BaseActivity instance, StateHolder navigator) {
    instance.state = navigator;
  }

  public static void injectResourceProvider(BaseActivity instance, UseCases resourceProvider) {
    instance.useCases = resourceProvider;
  }
}
