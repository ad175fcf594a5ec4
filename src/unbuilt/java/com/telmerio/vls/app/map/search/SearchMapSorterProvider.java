package com.telmerio.vls.app.map.search;

import bn.b_2;

import app.trips3.GooglePlacesProvider;

import app.usecase.SearchPlaces;

public final class SearchMapSorterProvider implements bn.c_2 {
  /**
   * GooglePlacesProvider is exposed as SearchPlaces, and callers see the returned type, not the
   * parameter name.
   */
  public static SearchPlaces provideSorter(GooglePlacesProvider listener) {
    return b_2.d(SearchModule.INSTANCE.bindPlacesSearchUseCase(listener));
  }
}
