/*
 * Static factory that returns TripDetailsPresenterImpl as a TripDetailsPresenter via the module,
 * and throws if null.
 */
package com.telmerio.vls.app.trips.details;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TripDetailsRepositoryProvider implements Factory {
  public static TripDetailsPresenter provideRepository(TripDetailsModule module,
      TripDetailsPresenterImpl activity) {
    return   Preconditions.checkNotNullFromProvides( module.providePresenter(activity));
  }
}
