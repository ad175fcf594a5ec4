/*
 * Assigns the presenter straight to the activity's presenter field, with no checks.
 */
package com.telmerio.vls.app.signup;

public final class SignUpActivityFieldInjector {
  public static void injectService(SignUpActivity instance, SignUpPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
