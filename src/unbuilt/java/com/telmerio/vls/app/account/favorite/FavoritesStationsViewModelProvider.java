package com.telmerio.vls.app.account.favorite;

public final class FavoritesStationsViewModelProvider implements bn.c_2 {
  /**
   * Static entry point; the module's provideFavoritesPresenter decides what is returned for
   * FavoritesStationsPresenter.
   */
  public static FavoritesStationsPresenter create(FavoritesModule instance,
      FavoritesStationsPresenterImpl presenter) {
    return bn.b_2.d(instance.provideFavoritesPresenter(presenter));
  }
}
