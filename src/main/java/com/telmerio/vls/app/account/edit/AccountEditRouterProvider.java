/*
 * Dagger factory that gets the AccountEditView for the given activity from AccountEditModule, and
 * throws on a null result.
 */
package com.telmerio.vls.app.account.edit;

public abstract class AccountEditRouterProvider implements dagger.internal.Factory {
  public static AccountEditView create(AccountEditModule instance, AccountEditActivity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindView(activity));
  }
}
