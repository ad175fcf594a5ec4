/*
 * Provides the current Activity cast to FavoritesStationsActivity, so other bindings can depend on
 * the concrete screen.
 */
package com.telmerio.vls.app.account.favorite

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
object FavoritesActivityCaster {
    @Provides
    fun asFavoritesStationsActivity(activity: Activity): FavoritesStationsActivity = activity as FavoritesStationsActivity
}
