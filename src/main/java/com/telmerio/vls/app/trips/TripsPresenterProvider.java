/*
 * Static factory that builds a LoadTripsProvider from a TripsQuery via TripsModule, and throws if
 * the module returns null.
 */
package com.telmerio.vls.app.trips;

import app.trip.TripsQuery;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TripsPresenterProvider implements Factory {
  public static LoadTripsProvider providePresenter(TripsModule module, TripsQuery query) {
    return  Preconditions.checkNotNullFromProvides(module.provideLoadTripsProvider(query));
  }
}
