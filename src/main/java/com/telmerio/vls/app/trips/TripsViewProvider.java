/*
 * Static factory that asks TripsModule for the TripsView of a given TripsFragment, and throws if
 * none is returned.
 */
package com.telmerio.vls.app.trips;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TripsViewProvider implements Factory {
  public static TripsView provideView(TripsModule module, TripsFragment fragment) {
    return  Preconditions.checkNotNullFromProvides(module.provideTripsView(fragment));
  }
}
