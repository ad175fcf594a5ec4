/*
 * Returns the module's provideGpsLocationsUseCase result for the GpsAllLocationsProviderImpl,
 * exposed as GpsAllLocationsProvider, and throws if that returns null.
 */
package com.telmerio.vls.app.messages;

import app.gps.GpsAllLocationsProvider;

public abstract class MessagesRepositoryProvider implements dagger.internal.Factory {
  public static GpsAllLocationsProvider provideRepository(MessagesModule instance,
      GpsAllLocationsProvider.GpsAllLocationsProviderImpl presenterImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGpsLocationsUseCase(presenterImpl));
  }
}
