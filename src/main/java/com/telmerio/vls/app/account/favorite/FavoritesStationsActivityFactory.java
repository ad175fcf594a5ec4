/*
 * Dagger factory that gets the FavoritesStationsActivity from a plain Activity through
 * FavoritesActivityCaster, and throws if the result is null.
 */
package com.telmerio.vls.app.account.favorite;

import android.app.Activity;

public abstract class FavoritesStationsActivityFactory implements dagger.internal.Factory {
  public static FavoritesStationsActivity create(Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FavoritesActivityCaster.INSTANCE.asFavoritesStationsActivity(activity));
  }
}
