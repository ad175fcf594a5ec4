/*
 * Dagger module that provides the injected Activity cast to SearchMapActivity.
 */
package com.telmerio.vls.app.map.search

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
object SearchActivityCaster {
    @Provides
    fun cast(activity: Activity): SearchMapActivity {
        return activity as SearchMapActivity
    }
}
