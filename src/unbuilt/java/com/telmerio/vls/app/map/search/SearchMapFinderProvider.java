package com.telmerio.vls.app.map.search;

import bn.b_2;

import app.trips3.AccountIdsProvider;

import app.usecase.LoadStationIds;

public final class SearchMapFinderProvider implements bn.c_2 {
  /**
   * This uses the SearchModule singleton, so it takes no module argument.
   */
  public static LoadStationIds provideFinder(AccountIdsProvider callback) {
    return b_2.d(SearchModule.INSTANCE.bindFavoriteIdsUseCase(callback));
  }
}
