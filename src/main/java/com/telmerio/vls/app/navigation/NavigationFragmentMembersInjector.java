/*
 * Static setters that write dependencies straight into NavigationFragment fields; setRemoteConfig
 * fills behavior, setDidomi fills didomi and setNavigationCallback fills presenter.
 */
package com.telmerio.vls.app.navigation;

import app.config.AppSettings;
import io.didomi.sdk.Didomi;

public final class NavigationFragmentMembersInjector {
  public static void setRemoteConfig(NavigationFragment instance, AppSettings behavior) {
    instance.behavior = behavior;
  }

  public static void setDidomi(NavigationFragment instance, Didomi didomi) {
    instance.didomi = didomi;
  }

  public static void setNavigationCallback(NavigationFragment instance,
      NavigationPresenter presenter) {
    instance.presenter = presenter;
  }
}
