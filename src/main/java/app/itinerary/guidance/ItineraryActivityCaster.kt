/*
 * Dagger module that downcasts the graph's Activity to ItineraryGuidanceActivity; an Activity of
 * any other type makes the cast throw ClassCastException.
 */
package app.itinerary.guidance

import android.app.Activity
import com.telmerio.vls.app.itinerary.guidance.ItineraryGuidanceActivity
import dagger.Module
import dagger.Provides

@Module
internal object ItineraryActivityCaster {
    @Provides
    fun toItineraryGuidanceActivity(activity: Activity): ItineraryGuidanceActivity = activity as ItineraryGuidanceActivity
}
