/*
 * Exposes the RegularizeActivity as its RegularizeView via provideView, throwing if the module
 * returns null.
 */
package com.telmerio.vls.app.payments.regularize;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class RegularizeCProvider implements Factory {
  public static RegularizeView provide(RegularizeModule module, RegularizeActivity value) {
    return Preconditions.checkNotNullFromProvides(module.provideView((value)));
  }
}
