package com.telmerio.vls.app.faqs;

import app.config.AppSettings;

/**
 * injectBehavior assigns behavior and injectPresenter assigns presenter. Both fields must be visible
 * within this package.
 */
public final class FaqsFragmentInjector {
  public static void injectBehavior(FaqsFragment instance, AppSettings behavior) {
    instance.behavior = behavior;
  }

  public static void injectPresenter(FaqsFragment instance, FaqsPresenter presenter) {
    instance.presenter = presenter;
  }
}
