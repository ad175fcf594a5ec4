/*
 * Static factory that asks TripDetailsModule for the TripItem tied to a TripActivity, and throws
 * if none is returned.
 */
package com.telmerio.vls.app.trips.details;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem;

public abstract class TripItemProvider implements Factory {
  public static TripItem provideTripItem(TripDetailsModule module, TripActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.provideTripItem(activity));
  }
}
