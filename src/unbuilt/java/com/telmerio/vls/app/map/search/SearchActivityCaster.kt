package com.telmerio.vls.app.map.search

import android.app.Activity

object SearchActivityCaster {
    /**
     * Throws ClassCastException if the activity is not a SearchMapActivity.
     */
    fun cast(activity: Activity): SearchMapActivity {
        return activity as SearchMapActivity
    }
}
