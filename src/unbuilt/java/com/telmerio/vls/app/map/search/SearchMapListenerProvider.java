package com.telmerio.vls.app.map.search;

import bn.b_2;

import app.trips3.GoogleApiUpdater;

import app.usecase.SilentCommandUseCase;

public final class SearchMapListenerProvider implements bn.c_2 {
  /**
   * GoogleApiUpdater is exposed as SilentCommandUseCase through the singleton module.
   */
  public static SilentCommandUseCase provideListener(GoogleApiUpdater listener) {
    return b_2.d(SearchModule.INSTANCE.bindStationsRefreshUseCase(listener));
  }
}
