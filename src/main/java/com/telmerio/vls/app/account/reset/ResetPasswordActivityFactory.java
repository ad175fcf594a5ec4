/*
 * Dagger factory that gets the ResetPasswordActivity from a plain Activity through ActivityCaster,
 * and throws if that returns null.
 */
package com.telmerio.vls.app.account.reset;

import android.app.Activity;

public abstract class ResetPasswordActivityFactory implements dagger.internal.Factory {
  public static ResetPasswordActivity create(Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ActivityCaster.INSTANCE.asResetPasswordActivity(activity));
  }
}
