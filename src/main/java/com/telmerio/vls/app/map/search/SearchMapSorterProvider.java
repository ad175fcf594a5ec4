/*
 * Exposes the GooglePlacesProvider as SearchPlaces through the SearchModule singleton's
 * bindPlacesSearchUseCase, and throws if that returns null.
 */
package com.telmerio.vls.app.map.search;

import dagger.internal.Preconditions;

import app.trips3.GooglePlacesProvider;

import app.usecase.SearchPlaces;

public abstract class SearchMapSorterProvider implements dagger.internal.Factory {
  public static SearchPlaces provideSorter(GooglePlacesProvider listener) {
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.bindPlacesSearchUseCase(listener));
  }
}
