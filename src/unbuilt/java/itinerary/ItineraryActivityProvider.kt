package itinerary

import android.app.Activity
import com.telmerio.vls.app.itinerary.ItineraryActivity

object ItineraryActivityProvider {

    /**
     * Unchecked cast; any other activity type throws ClassCastException.
     */
    fun asItineraryActivity(activity: Activity): ItineraryActivity {
        return activity as ItineraryActivity
    }
}
