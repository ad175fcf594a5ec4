package com.telmerio.vls.app.account.favorite;

import bookmarks.AccountOpenDataStationsUseCase;

public final class FavoritesStationsLocalDataSourceProvider implements bn.c_2 {
  /**
   * Binds the AccountOpenDataStationsUseCase interface to its Impl through the repository module's
   * single instance.
   */
  public static AccountOpenDataStationsUseCase create(AccountOpenDataStationsUseCase.Impl impl) {
    return bn.b_2.d(FavoritesRepositoryModule.INSTANCE.provideGetAllStationsUseCase(impl));
  }
}
