package com.telmerio.vls.app.trips.details;

import bn.b_2;
import bn.c_2;

import app.trip.query.TripItemsQuery;

import com.telmerio.cyclocity.vls.domain.trips.details.usecase.impl.LoadDataUseCaseImpl;

public final class TripDetailsLoadUseCaseProvider implements c_2 {
  /**
   * Exposes LoadDataUseCaseImpl as the TripItemsQuery used for trip details, through
   * bindLoadDataUseCase.
   */
  public static TripItemsQuery provideLoadDataUseCase(TripDetailsModule module,
      LoadDataUseCaseImpl loadDataUseCase) {
    return b_2.d(module.bindLoadDataUseCase(loadDataUseCase));
  }
}
