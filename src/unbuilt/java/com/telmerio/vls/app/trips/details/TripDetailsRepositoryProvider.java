package com.telmerio.vls.app.trips.details;

import bn.b_2;
import bn.c_2;

public final class TripDetailsRepositoryProvider implements c_2 {
  /**
   * Builds the TripDetailsPresenter from a BaseActivity3 through providePresenter.
   */
  public static TripDetailsPresenter provideRepository(TripDetailsModule module,
      BaseActivity3 activity) {
    return   b_2.d( module.providePresenter(activity));
  }
}
