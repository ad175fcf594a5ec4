package com.telmerio.vls.app.account.favorite

import android.app.Activity

object FavoritesActivityCaster {
    /**
     * Throws ClassCastException when given any other Activity.
     */
    fun asFavoritesStationsActivity(activity: Activity): FavoritesStationsActivity = activity as FavoritesStationsActivity
}
