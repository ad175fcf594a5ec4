package com.telmerio.vls.app.trips;

import app.trip.TripsQuery;

import bn.b_2;
import bn.c_2;

public final class TripsPresenterProvider implements c_2 {
  /**
   * Builds a LoadTripsProvider from the TripsQuery via the module.
   */
  public static LoadTripsProvider providePresenter(TripsModule module, TripsQuery query) {
    return  b_2.d(module.provideLoadTripsProvider(query));
  }
}
