/*
 * Supplies the RegularizePresenter by passing a RegularizePresenter2 to the module's
 * providePresenter, throwing if it returns null.
 */
package com.telmerio.vls.app.payments.regularize;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class RegularizeAProvider implements Factory {
  public static RegularizePresenter provide(RegularizeModule module,
      RegularizePresenter2 value) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter((value)));
  }
}
