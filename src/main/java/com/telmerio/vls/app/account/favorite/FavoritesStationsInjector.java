/*
 * Member-injection entry point that the generated component implements for
 * FavoritesStationsActivity.
 */
package com.telmerio.vls.app.account.favorite;

public interface FavoritesStationsInjector {
  void injectFavoritesStationsActivity(FavoritesStationsActivity favoritesStationsActivity);
}
