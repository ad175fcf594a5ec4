/*
 * Member-injection entry point that the generated component implements for ResetPasswordActivity.
 */
package com.telmerio.vls.app.account.reset;

public interface ResetPasswordInjector {
  void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);
}
