/*
 * Member-injection entry point that the generated component implements for AccountEditActivity.
 */
package com.telmerio.vls.app.account.edit;

public interface AccountEditInjector {
  void injectAccountEditActivity(AccountEditActivity accountEditActivity);
}
