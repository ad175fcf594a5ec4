/*
 * Static factory that gets a RewardsConfigurationQuery from a RewardsConfigurationSource through
 * TripDetailsModule, and throws on null.
 */
package com.telmerio.vls.app.trips.details;

import app.trip.query.RewardsConfigurationQuery;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import trips.RewardsConfigurationSource;

public abstract class TripDetailsUseCaseProvider implements Factory {
  public static RewardsConfigurationQuery provideUseCase(TripDetailsModule module,
      RewardsConfigurationSource source) {
    return  Preconditions.checkNotNullFromProvides(module.bindLoadRewardConfigurationsUseCase(source));
  }
}
