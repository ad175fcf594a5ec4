/*
 * Static factory that narrows a plain Activity to TripActivity for the graph. A null from
 * TripActivityCaster makes the provides check throw.
 */
package com.telmerio.vls.app.trips.details;

import android.app.Activity;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TripDetailsActivityProvider implements Factory {
  /**
   * Casts via TripActivityCaster, then returns the result through Preconditions.checkNotNullFromProvides.
   */
  public static TripActivity provideTripActivity(Activity activity) {
    return  Preconditions.checkNotNullFromProvides(TripActivityCaster.INSTANCE.asTripActivity(activity));
  }
}
