/*
 * Exposes the FavoriteStationsLoader as SearchStations through the SearchModule singleton's
 * bindStationsSearchUseCase, and throws if that returns null.
 */
package com.telmerio.vls.app.map.search;

import dagger.internal.Preconditions;

import app.trips3.FavoriteStationsLoader;

import app.usecase.SearchStations;

public abstract class SearchMapLoaderProvider implements dagger.internal.Factory {
  public static SearchStations provideLoader(FavoriteStationsLoader callback) {
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.bindStationsSearchUseCase(callback));
  }
}
