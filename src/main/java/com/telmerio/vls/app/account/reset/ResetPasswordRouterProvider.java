/*
 * Dagger factory that asks ResetPasswordModule for the ResetPasswordView backed by the given
 * activity, and throws on a null result.
 */
package com.telmerio.vls.app.account.reset;

public abstract class ResetPasswordRouterProvider implements dagger.internal.Factory {
  public static ResetPasswordView create(ResetPasswordModule instance,
      ResetPasswordActivity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
