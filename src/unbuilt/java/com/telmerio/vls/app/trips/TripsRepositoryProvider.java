package com.telmerio.vls.app.trips;

import bn.b_2;
import bn.c_2;

public final class TripsRepositoryProvider implements c_2 {
  /**
   * Exposes TripsPresenter2 as the TripsPresenter through bindPresenter.
   */
  public static TripsPresenter provideRepository(TripsModule module,
      TripsPresenter2 tripsPresenter) {
    return  b_2.d(module.bindPresenter(tripsPresenter));
  }
}
