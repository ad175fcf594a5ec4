/*
 * Dagger factory that exposes BookmarkStationUseCaseImpl as BookmarkStationUseCase through
 * FavoritesRepositoryModule, and throws when the module returns null.
 */
package com.telmerio.vls.app.account.favorite;

import bookmarks.BookmarkStationUseCase;

public abstract class FavoritesStationsDataSourceProvider implements dagger.internal.Factory {
  public static BookmarkStationUseCase create(BookmarkStationUseCase.BookmarkStationUseCaseImpl impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FavoritesRepositoryModule.INSTANCE.provideDeleteStationBookmarks(impl));
  }
}
