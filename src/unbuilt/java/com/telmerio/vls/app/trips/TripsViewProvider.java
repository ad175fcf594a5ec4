package com.telmerio.vls.app.trips;

import bn.b_2;
import bn.c_2;

public final class TripsViewProvider implements c_2 {
  /**
   * Builds the TripsView for the given fragment through the module.
   */
  public static TripsView provideView(TripsModule module, TripsFragment fragment) {
    return  b_2.d(module.provideTripsView(fragment));
  }
}
