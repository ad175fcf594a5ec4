package com.telmerio.vls.app.trips.details;

import bn.b_2;
import bn.c_2;

import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem;

public final class TripItemProvider implements c_2 {
  /**
   * Builds the TripItem shown for the given TripActivity through the module.
   */
  public static TripItem provideTripItem(TripDetailsModule module, TripActivity activity) {
    return b_2.d(module.provideTripItem(activity));
  }
}
