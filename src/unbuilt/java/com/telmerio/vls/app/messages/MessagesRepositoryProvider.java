package com.telmerio.vls.app.messages;

import app.gps.GpsAllLocationsProvider;

public final class MessagesRepositoryProvider implements bn.c_2 {
  /**
   * This maps the same implementation type that the location module maps, but through
   * MessagesModule.
   */
  public static GpsAllLocationsProvider provideRepository(MessagesModule instance,
      GpsAllLocationsProvider.GpsAllLocationsProviderImpl presenterImpl) {
    return bn.b_2.d(instance.provideGpsLocationsUseCase(presenterImpl));
  }
}
