package com.telmerio.vls.app.location.developer;

public final class GPSLocationDeveloperPresenterProvider implements bn.c_2 {
  /**
   * The module binds the concrete GpsLocationPresenterImpl to the GpsLocationPresenter type.
   */
  public static GpsLocationPresenter providePresenter(GpsLocationModule instance,
      GpsLocationPresenterImpl presenterImpl) {
    return bn.b_2.d(instance.providePresenter(presenterImpl));
  }
}
