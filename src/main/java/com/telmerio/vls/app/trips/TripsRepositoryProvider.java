/*
 * Static factory that exposes a TripsPresenter2 as a TripsPresenter through
 * TripsModule.bindPresenter, and throws on a null result.
 */
package com.telmerio.vls.app.trips;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TripsRepositoryProvider implements Factory {
  public static TripsPresenter provideRepository(TripsModule module,
      TripsPresenter2 tripsPresenter) {
    return  Preconditions.checkNotNullFromProvides(module.bindPresenter(tripsPresenter));
  }
}
