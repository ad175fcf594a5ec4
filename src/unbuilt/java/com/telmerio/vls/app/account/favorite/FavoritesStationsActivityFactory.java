package com.telmerio.vls.app.account.favorite;

import android.app.Activity;

public final class FavoritesStationsActivityFactory implements bn.c_2 {
  /**
   * Static entry point that gets the FavoritesStationsActivity from the given activity through
   * FavoritesActivityCaster.
   */
  public static FavoritesStationsActivity create(Activity delegateFactory) {
    return bn.b_2.d(FavoritesActivityCaster.INSTANCE.asFavoritesStationsActivity(delegateFactory));
  }
}
