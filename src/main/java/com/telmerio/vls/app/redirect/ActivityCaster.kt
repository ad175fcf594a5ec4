package com.telmerio.vls.app.redirect

import android.app.Activity
import dagger.Module
import dagger.Provides

/** Simple object to cast a Activity to RedirectionActivity (not to the Base class) */
@Module
object ActivityCaster {

    @Provides
    fun toRedirectionActivity(activity: Activity): RedirectionActivity =
        activity as RedirectionActivity

}
