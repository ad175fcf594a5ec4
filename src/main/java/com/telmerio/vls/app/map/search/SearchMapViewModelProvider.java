/*
 * Builds SearchUseCases from six use cases by passing them to the module's provideUseCases in a
 * fixed order: SearchStations, LoadStationIds, OpenDataStationsUseCase, SearchPlaces,
 * LoadPlaceDetails and SilentCommandUseCase. A null result throws.
 */
package com.telmerio.vls.app.map.search;

import dagger.internal.Preconditions;

import app.usecase.LoadPlaceDetails;
import app.usecase.LoadStationIds;
import app.usecase.OpenDataStationsUseCase;
import app.usecase.SearchPlaces;
import app.usecase.SearchStations;
import app.usecase.SilentCommandUseCase;

public abstract class SearchMapViewModelProvider implements dagger.internal.Factory {
  public static SearchUseCases provideViewModel(SearchMapModule instance,
      SearchStations useCase, LoadStationIds finder, OpenDataStationsUseCase callback,
      SearchPlaces sorter, LoadPlaceDetails filter, SilentCommandUseCase listener) {
    return Preconditions.checkNotNullFromProvides(instance.provideUseCases(useCase, finder, callback, sorter, filter, listener));
  }
}
