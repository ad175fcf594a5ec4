/*
 * Static factory that exposes LoadDataUseCaseImpl as a TripItemsQuery through
 * TripDetailsModule.bindLoadDataUseCase. It throws instead of returning null.
 */
package com.telmerio.vls.app.trips.details;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.trip.query.TripItemsQuery;

import com.telmerio.cyclocity.vls.domain.trips.details.usecase.impl.LoadDataUseCaseImpl;

public abstract class TripDetailsLoadUseCaseProvider implements Factory {
  public static TripItemsQuery provideLoadDataUseCase(TripDetailsModule module,
      LoadDataUseCaseImpl loadDataUseCase) {
    return Preconditions.checkNotNullFromProvides(module.bindLoadDataUseCase(loadDataUseCase));
  }
}
