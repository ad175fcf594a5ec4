package com.telmerio.vls.app.map.search;

import bn.b_2;

import app.trips3.GooglePlaceDetailsProvider;

import app.usecase.LoadPlaceDetails;

public final class SearchMapFilterProvider implements bn.c_2 {
  /**
   * GooglePlaceDetailsProvider is exposed as the LoadPlaceDetails use case through SearchModule.
   */
  public static LoadPlaceDetails provideFilter(GooglePlaceDetailsProvider listener) {
    return b_2.d(SearchModule.INSTANCE.bindPlaceDetailsUseCase(listener));
  }
}
