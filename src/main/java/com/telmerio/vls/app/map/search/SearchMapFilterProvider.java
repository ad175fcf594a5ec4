/*
 * Exposes the GooglePlaceDetailsProvider as LoadPlaceDetails through the SearchModule singleton's
 * bindPlaceDetailsUseCase, and throws if that returns null.
 */
package com.telmerio.vls.app.map.search;

import dagger.internal.Preconditions;

import app.trips3.GooglePlaceDetailsProvider;

import app.usecase.LoadPlaceDetails;

public abstract class SearchMapFilterProvider implements dagger.internal.Factory {
  public static LoadPlaceDetails provideFilter(GooglePlaceDetailsProvider listener) {
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.bindPlaceDetailsUseCase(listener));
  }
}
