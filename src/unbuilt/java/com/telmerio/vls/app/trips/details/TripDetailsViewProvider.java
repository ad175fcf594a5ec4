package com.telmerio.vls.app.trips.details;

import bn.b_2;
import bn.c_2;

public final class TripDetailsViewProvider implements c_2 {
  /**
   * Builds the TripDetailsView for the given activity through the module.
   */
  public static TripDetailsView provideView(TripDetailsModule module, TripActivity activity) {
    return b_2.d(module.provideTripDetailsView(activity));
  }
}
