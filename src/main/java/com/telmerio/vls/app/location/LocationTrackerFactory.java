/*
 * Builds an ItemGateway from a TripDao and a SchedulerProvider through
 * LocationModule.provideItemGateway; a null result makes checkNotNullFromProvides throw.
 */
package com.telmerio.vls.app.location;

import app.data.dao.TripDao;
import gateway.ItemGateway;
import session.SchedulerProvider;

public abstract class LocationTrackerFactory implements dagger.internal.Factory {
  public static ItemGateway get(LocationModule module, TripDao tripDao, SchedulerProvider schedulerProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideItemGateway(tripDao, schedulerProvider));
  }
}
