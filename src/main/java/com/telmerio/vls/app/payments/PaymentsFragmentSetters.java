/*
 * Writes injected AppSettings and PaymentsPresenter values straight into a PaymentsFragment's
 * behavior and presenter fields, with no null check.
 */
package com.telmerio.vls.app.payments;

import app.config.AppSettings;

public final class PaymentsFragmentSetters {
  public static void injectFieldI(PaymentsFragment receiver, AppSettings value) {
    receiver.behavior = value;
  }

  public static void injectFieldH(PaymentsFragment receiver, PaymentsPresenter value) {
    receiver.presenter = value;
  }
}
