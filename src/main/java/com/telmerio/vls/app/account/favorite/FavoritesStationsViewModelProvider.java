/*
 * Dagger factory that exposes FavoritesStationsPresenterImpl as the FavoritesStationsPresenter
 * binding through FavoritesModule, and throws on a null result.
 */
package com.telmerio.vls.app.account.favorite;

public abstract class FavoritesStationsViewModelProvider implements dagger.internal.Factory {
  public static FavoritesStationsPresenter create(FavoritesModule instance,
      FavoritesStationsPresenterImpl presenter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFavoritesPresenter(presenter));
  }
}
