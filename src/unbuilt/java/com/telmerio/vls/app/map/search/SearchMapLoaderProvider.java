package com.telmerio.vls.app.map.search;

import bn.b_2;

import app.trips3.FavoriteStationsLoader;

import app.usecase.SearchStations;

public final class SearchMapLoaderProvider implements bn.c_2 {
  /**
   * FavoriteStationsLoader is exposed as the SearchStations use case through SearchModule.
   */
  public static SearchStations provideLoader(FavoriteStationsLoader callback) {
    return b_2.d(SearchModule.INSTANCE.bindStationsSearchUseCase(callback));
  }
}
