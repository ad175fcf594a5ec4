/*
 * Exposes the injected Activity to Dagger as CompleteAccountActivity by a plain cast, which throws
 * ClassCastException for any other activity.
 */
package com.telmerio.vls.app.account.complete

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
object CompleteAccountActivityCaster {
    @Provides
    fun toCompleteAccountActivity(activity: Activity): CompleteAccountActivity {
        return activity as CompleteAccountActivity
    }
}
