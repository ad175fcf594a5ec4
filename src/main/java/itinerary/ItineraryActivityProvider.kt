/*
 * Dagger module that provides the injected Activity as an ItineraryActivity.
 */
package itinerary

import android.app.Activity
import com.telmerio.vls.app.itinerary.ItineraryActivity
import dagger.Module
import dagger.Provides

@Module
object ItineraryActivityProvider {

    @Provides
    fun asItineraryActivity(activity: Activity): ItineraryActivity {
        // The unchecked cast throws ClassCastException for any other activity type.
        return activity as ItineraryActivity
    }
}
