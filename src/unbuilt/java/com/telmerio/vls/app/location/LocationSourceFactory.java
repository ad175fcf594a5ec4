package com.telmerio.vls.app.location;

import app.trips3.TripTracker;
import app.usecase.TripCounter;

/**
 * Static only. It yields the TripCounter that LocationModule.provideTripCounter builds from
 * TripTracker.
 */
public final class LocationSourceFactory implements bn.c_2 {
  public static TripCounter get(LocationModule module, TripTracker tripTracker) {
    return bn.b_2.d(module.provideTripCounter(tripTracker));
  }
}
