/*
 * Builds MessagesUseCases by passing the SessionQuery, the SubmitTripPointsUseCase and the
 * GpsAllLocationsProvider to the module's provideUseCases in that order, and throws on null.
 */
package com.telmerio.vls.app.messages;

import app.gps.GpsAllLocationsProvider;

import app.session.SessionQuery;

import bike.booking.SubmitTripPointsUseCase;

public abstract class MessagesManagerProvider implements dagger.internal.Factory {
  public static MessagesUseCases provideManager(MessagesModule instance,
      SessionQuery store, SubmitTripPointsUseCase handler, GpsAllLocationsProvider repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCases(store, handler, repository));
  }
}
