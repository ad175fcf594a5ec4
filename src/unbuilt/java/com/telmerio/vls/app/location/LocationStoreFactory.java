package com.telmerio.vls.app.location;

/**
 * Static only. It yields the LocationPresenter built from LocationPresenterImpl by LocationModule.
 */
public final class LocationStoreFactory implements bn.c_2 {
  public static LocationPresenter get(LocationModule module, LocationPresenterImpl locationPresenterImpl) {
    return bn.b_2.d(module.provideLocationPresenter(locationPresenterImpl));
  }
}
