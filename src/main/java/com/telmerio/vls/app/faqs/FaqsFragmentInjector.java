package com.telmerio.vls.app.faqs;

import app.config.AppSettings;

/**
 * setPresenter assigns behavior and setAdapter assigns presenter. Both fields must be visible
 * within this package.
 */
public final class FaqsFragmentInjector {
  public static void setPresenter(FaqsFragment instance, AppSettings behavior) {
    instance.behavior = behavior;
  }

  public static void setAdapter(FaqsFragment instance, FaqsPresenter presenter) {
    instance.presenter = presenter;
  }
}
