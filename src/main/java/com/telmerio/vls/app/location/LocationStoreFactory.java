/*
 * Exposes LocationPresenterImpl as a LocationPresenter via
 * LocationModule.provideLocationPresenter, throwing if the module returns null.
 */
package com.telmerio.vls.app.location;

public abstract class LocationStoreFactory implements dagger.internal.Factory {
  public static LocationPresenter get(LocationModule module, LocationPresenterImpl locationPresenterImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLocationPresenter(locationPresenterImpl));
  }
}
