/*
 * Produces the TripCounter from LocationModule.provideTripCounter given a TripTracker; a null from
 * the module makes checkNotNullFromProvides throw.
 */
package com.telmerio.vls.app.location;

import app.trips3.TripTracker;
import app.usecase.TripCounter;

public abstract class LocationSourceFactory implements dagger.internal.Factory {
  public static TripCounter get(LocationModule module, TripTracker tripTracker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTripCounter(tripTracker));
  }
}
