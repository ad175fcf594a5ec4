package com.telmerio.vls.app.account.favorite;

import bookmarks.BookmarkStationUseCase;

public final class FavoritesStationsDataSourceProvider implements bn.c_2 {
  /**
   * Binds the BookmarkStationUseCase interface to its Impl through the repository module's single
   * instance.
   */
  public static BookmarkStationUseCase create(BookmarkStationUseCase.Impl impl) {
    return bn.b_2.d(FavoritesRepositoryModule.INSTANCE.provideDeleteStationBookmarks(impl));
  }
}
