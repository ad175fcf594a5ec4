package com.telmerio.vls.app.account.favorite;

public final class FavoritesStationsRouterProvider implements bn.c_2 {
  /**
   * The module turns the activity into the FavoritesStationsView that is handed to callers.
   */
  public static FavoritesStationsView create(FavoritesModule instance,
      FavoritesStationsActivity activity) {
    return bn.b_2.d(instance.provideView(activity));
  }
}
