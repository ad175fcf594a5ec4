package app.park.di

import android.app.Activity
import com.telmerio.vls.app.park.ParkActivity

object ActivityCasts {

    /**
     * Throws ClassCastException if the activity is not a ParkActivity.
     */
    fun asParkActivity(activity: Activity): ParkActivity {
        return activity as ParkActivity
    }
}
