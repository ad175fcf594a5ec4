/*
 * Static setters that write the behavior settings and the presenter straight into an
 * AccountEditActivity's fields, with no null checks of their own.
 */
package com.telmerio.vls.app.account.edit;

import app.config.AppSettings;

public final class AccountEditFieldInjector {
  public static void injectBehavior(AccountEditActivity instance, AppSettings behavior) {
    instance.behavior = behavior;
  }

  public static void injectPresenter(AccountEditActivity instance, AccountEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
