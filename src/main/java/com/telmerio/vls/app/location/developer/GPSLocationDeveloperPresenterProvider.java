/*
 * Gets the GpsLocationPresenter from the module's providePresenter, given the
 * GpsLocationPresenterImpl, and throws if the module returns null.
 */
package com.telmerio.vls.app.location.developer;

public abstract class GPSLocationDeveloperPresenterProvider implements dagger.internal.Factory {
  public static GpsLocationPresenter providePresenter(GpsLocationModule instance,
      GpsLocationPresenterImpl presenterImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(presenterImpl));
  }
}
