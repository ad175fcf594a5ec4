package com.telmerio.vls.app.map.search;

import bn.b_2;

import app.usecase.OpenDataStationsUseCase;

public final class SearchMapCallbackProvider implements bn.c_2 {
  /**
   * The concrete OpenDataStationsUseCaseImpl is handed out as its interface type.
   */
  public static OpenDataStationsUseCase provideCallback(OpenDataStationsUseCase.OpenDataStationsUseCaseImpl callback) {
    return b_2.d(SearchModule.INSTANCE.bindSearchCacheUseCase(callback));
  }
}
