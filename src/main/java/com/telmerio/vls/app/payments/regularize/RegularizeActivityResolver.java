/*
 * Converts a plain Activity into a RegularizeActivity through
 * RegularizeActivityCaster.INSTANCE.toRegularizeActivity; a null result from that call throws
 * instead of being returned.
 */
package com.telmerio.vls.app.payments.regularize;

import android.app.Activity;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class RegularizeActivityResolver implements Factory {
  public static RegularizeActivity resolve(Activity instance) {
    return Preconditions.checkNotNullFromProvides(RegularizeActivityCaster.INSTANCE.toRegularizeActivity((instance)));
  }
}
