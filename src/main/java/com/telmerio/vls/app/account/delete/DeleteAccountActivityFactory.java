/*
 * Dagger factory that gets the DeleteAccountActivity from a plain Activity through
 * DeleteAccountActivityProvider and throws if that call returns null.
 */
package com.telmerio.vls.app.account.delete;

import android.app.Activity;

public abstract class DeleteAccountActivityFactory implements dagger.internal.Factory {
  public static DeleteAccountActivity create(Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DeleteAccountActivityProvider.INSTANCE.getDeleteAccountActivity(activity));
  }
}
