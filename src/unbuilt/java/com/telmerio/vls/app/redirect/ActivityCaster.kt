package com.telmerio.vls.app.redirect

import android.app.Activity

/** Simple object to cast a Activity to RedirectionActivity (not to the Base class) */
object ActivityCaster {

    fun toRedirectionActivity(activity: Activity): RedirectionActivity =
        activity as RedirectionActivity

}
