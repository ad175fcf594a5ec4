package com.telmerio.vls.app.location;

/**
 * setTracker assigns presenter, so that field must be visible within this package.
 */
public final class LocationServiceInjector {
  public static void setTracker(LocationForegroundService instance,
      LocationPresenter presenter) {
    instance.presenter = presenter;
  }
}
