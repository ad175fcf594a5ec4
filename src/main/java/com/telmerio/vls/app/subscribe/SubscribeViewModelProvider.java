/*
 * Resolves the given Activity into a SubscribeBaseActivity via SubscribeActivityLookup, and throws
 * if that lookup returns null.
 */
package com.telmerio.vls.app.subscribe;

import android.app.Activity;

import dagger.internal.Factory;

public abstract class SubscribeViewModelProvider implements Factory {
  public static SubscribeBaseActivity provideViewModel(Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SubscribeActivityLookup.INSTANCE.resolveActivity(activity));
  }
}
