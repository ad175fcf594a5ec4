package com.telmerio.vls.app.account.complete

import android.app.Activity

/**
 * Throws ClassCastException when the activity is not a CompleteAccountActivity.
 */
object CompleteAccountActivityCaster {
    fun toCompleteAccountActivity(activity: Activity): CompleteAccountActivity {
        return activity as CompleteAccountActivity
    }
}
