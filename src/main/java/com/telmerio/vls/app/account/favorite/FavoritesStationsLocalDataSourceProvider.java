/*
 * Dagger factory that exposes AccountOpenDataStationsUseCaseImpl as AccountOpenDataStationsUseCase
 * through FavoritesRepositoryModule, and throws if the module returns null.
 */
package com.telmerio.vls.app.account.favorite;

import bookmarks.AccountOpenDataStationsUseCase;

public abstract class FavoritesStationsLocalDataSourceProvider implements dagger.internal.Factory {
  public static AccountOpenDataStationsUseCase create(AccountOpenDataStationsUseCase.AccountOpenDataStationsUseCaseImpl impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FavoritesRepositoryModule.INSTANCE.provideGetAllStationsUseCase(impl));
  }
}
