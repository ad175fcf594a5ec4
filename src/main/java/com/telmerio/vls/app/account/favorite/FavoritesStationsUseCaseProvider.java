/*
 * Dagger factory that groups the open-data stations use case and the bookmark use case into
 * FavoritesUseCases through the module, passing them in that order, and throws if the result is
 * null.
 */
package com.telmerio.vls.app.account.favorite;

import bookmarks.AccountOpenDataStationsUseCase;
import bookmarks.BookmarkStationUseCase;

public abstract class FavoritesStationsUseCaseProvider implements dagger.internal.Factory {
  public static FavoritesUseCases create(FavoritesModule instance,
      AccountOpenDataStationsUseCase openDataStationsUseCase,
      BookmarkStationUseCase bookmarkStationUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCases(openDataStationsUseCase, bookmarkStationUseCase));
  }
}
