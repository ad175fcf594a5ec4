/*
 * Dagger factory that gets the AccountEditActivity from the host Activity through
 * ActivityCaster.cast and throws on a null result.
 */
package com.telmerio.vls.app.account.edit;

import android.app.Activity;

public abstract class AccountEditActivityFactory implements dagger.internal.Factory {
  public static AccountEditActivity create(Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ActivityCaster.INSTANCE.cast(activity));
  }
}
