package com.telmerio.vls.app.trips.details;

import app.trip.query.RewardsConfigurationQuery;

import bn.b_2;
import bn.c_2;

import trips.RewardsConfigurationSource;

public final class TripDetailsUseCaseProvider implements c_2 {
  /**
   * Exposes RewardsConfigurationSource as a RewardsConfigurationQuery through
   * bindLoadRewardConfigurationsUseCase.
   */
  public static RewardsConfigurationQuery provideUseCase(TripDetailsModule module,
      RewardsConfigurationSource source) {
    return  b_2.d(module.bindLoadRewardConfigurationsUseCase(source));
  }
}
