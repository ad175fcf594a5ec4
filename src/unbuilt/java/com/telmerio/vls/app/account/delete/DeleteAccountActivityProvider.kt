package com.telmerio.vls.app.account.delete

import android.app.Activity

/**
 * Throws ClassCastException if the activity is of any other type.
 */
object DeleteAccountActivityProvider {

    /**
     * Cast an [Activity] to a [DeleteAccountActivity].
     */
    fun getDeleteAccountActivity(activity: Activity): DeleteAccountActivity = activity as DeleteAccountActivity
}
