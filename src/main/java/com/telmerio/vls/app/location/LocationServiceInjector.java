package com.telmerio.vls.app.location;

/**
 * injectPresenter assigns presenter, so that field must be visible within this package.
 */
public final class LocationServiceInjector {
  public static void injectPresenter(LocationForegroundService instance,
      LocationPresenter presenter) {
    instance.presenter = presenter;
  }
}
