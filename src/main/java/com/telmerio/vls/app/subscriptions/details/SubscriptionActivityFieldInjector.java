/*
 * Assigns injected values straight to SubscriptionActivity's fields, so appSettings, presenter and
 * permissionChecker must stay non-private.
 */
package com.telmerio.vls.app.subscriptions.details;

import app.config.AppSettings;

import com.telmerio.vls.app.permissions.PermissionChecker;

public final class SubscriptionActivityFieldInjector {
  /**
   * Despite its name, this sets the appSettings field from an AppSettings value.
   */
  public static void setNavigator(SubscriptionActivity target, AppSettings navigator) {
    target.appSettings = navigator;
  }

  public static void setPresenter(SubscriptionActivity target, SubscriptionDetailsPresenter presenter) {
    target.presenter = presenter;
  }

  public static void setPermissionChecker(SubscriptionActivity target, PermissionChecker permissionChecker) {
    target.permissionChecker = permissionChecker;
  }
}
