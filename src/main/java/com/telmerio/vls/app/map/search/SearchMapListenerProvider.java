/*
 * Exposes the GoogleApiUpdater as a SilentCommandUseCase through the SearchModule singleton's
 * bindStationsRefreshUseCase, and throws if that returns null.
 */
package com.telmerio.vls.app.map.search;

import dagger.internal.Preconditions;

import app.trips3.GoogleApiUpdater;

import app.usecase.SilentCommandUseCase;

public abstract class SearchMapListenerProvider implements dagger.internal.Factory {
  public static SilentCommandUseCase provideListener(GoogleApiUpdater listener) {
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.bindStationsRefreshUseCase(listener));
  }
}
