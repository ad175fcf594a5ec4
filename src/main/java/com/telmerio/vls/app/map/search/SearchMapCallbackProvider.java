/*
 * Exposes the OpenDataStationsUseCaseImpl as an OpenDataStationsUseCase through the SearchModule
 * singleton's bindSearchCacheUseCase, and throws if that returns null.
 */
package com.telmerio.vls.app.map.search;

import dagger.internal.Preconditions;

import app.usecase.OpenDataStationsUseCase;

public abstract class SearchMapCallbackProvider implements dagger.internal.Factory {
  public static OpenDataStationsUseCase provideCallback(OpenDataStationsUseCase.OpenDataStationsUseCaseImpl callback) {
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.bindSearchCacheUseCase(callback));
  }
}
