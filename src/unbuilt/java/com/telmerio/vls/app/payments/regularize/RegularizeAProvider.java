package com.telmerio.vls.app.payments.regularize;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RegularizeAProvider implements Factory {
  /**
   * Supplies the regularize presenter by passing the implementation to the module.
   */
  public static RegularizePresenter provide(RegularizeModule module,
      RegularizePresenterImpl value) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter((value)));
  }
}
