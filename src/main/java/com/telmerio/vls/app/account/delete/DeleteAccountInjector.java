/*
 * Member-injection entry point that the generated component implements for DeleteAccountActivity.
 */
package com.telmerio.vls.app.account.delete;

public interface DeleteAccountInjector {
  void injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity);
}
