/*
 * Static factory that asks TripDetailsModule for the TripDetailsView of a TripActivity, and throws
 * on null.
 */
package com.telmerio.vls.app.trips.details;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TripDetailsViewProvider implements Factory {
  public static TripDetailsView provideView(TripDetailsModule module, TripActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.provideTripDetailsView(activity));
  }
}
