/*
 * Writes injected AppSettings and RegularizePresenter values directly into a RegularizeActivity's
 * behavior and presenter fields, with no null check.
 */
package com.telmerio.vls.app.payments.regularize;

import app.config.AppSettings;

public final class RegularizeActivitySetters {
  public static void injectFieldD(RegularizeActivity receiver, AppSettings value) {
    receiver.behavior = value;
  }

  public static void injectFieldC(RegularizeActivity receiver, RegularizePresenter value) {
    receiver.presenter = value;
  }
}
