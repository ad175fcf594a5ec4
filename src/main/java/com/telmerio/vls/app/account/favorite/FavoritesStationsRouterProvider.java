/*
 * Dagger factory that asks FavoritesModule for the FavoritesStationsView backed by the given
 * activity, and throws on a null result.
 */
package com.telmerio.vls.app.account.favorite;

public abstract class FavoritesStationsRouterProvider implements dagger.internal.Factory {
  public static FavoritesStationsView create(FavoritesModule instance,
      FavoritesStationsActivity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
