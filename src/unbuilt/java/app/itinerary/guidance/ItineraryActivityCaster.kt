package app.itinerary.guidance

import android.app.Activity
import com.telmerio.vls.app.itinerary.guidance.ItineraryGuidanceActivity

/**
 * The cast is unchecked, so any other Activity type throws ClassCastException.
 */
internal object ItineraryActivityCaster {
    fun toItineraryGuidanceActivity(activity: Activity): ItineraryGuidanceActivity = activity as ItineraryGuidanceActivity
}
