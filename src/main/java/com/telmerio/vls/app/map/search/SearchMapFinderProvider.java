/*
 * Exposes the AccountIdsProvider as LoadStationIds through the SearchModule singleton's
 * bindFavoriteIdsUseCase, and throws if that returns null.
 */
package com.telmerio.vls.app.map.search;

import dagger.internal.Preconditions;

import app.trips3.AccountIdsProvider;

import app.usecase.LoadStationIds;

public abstract class SearchMapFinderProvider implements dagger.internal.Factory {
  public static LoadStationIds provideFinder(AccountIdsProvider callback) {
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.bindFavoriteIdsUseCase(callback));
  }
}
