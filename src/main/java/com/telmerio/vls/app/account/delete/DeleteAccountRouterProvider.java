/*
 * Dagger factory that asks DeleteAccountModule for the DeleteAccountView backed by the given
 * activity, and throws on a null result.
 */
package com.telmerio.vls.app.account.delete;

public abstract class DeleteAccountRouterProvider implements dagger.internal.Factory {
  public static DeleteAccountView create(DeleteAccountModule instance,
      DeleteAccountActivity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
