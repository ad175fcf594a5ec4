/*
 * Dagger provider that casts the injected Fragment to TripEndDialog and throws ClassCastException
 * for any other fragment.
 */
package trip.end

import androidx.fragment.app.Fragment

import com.telmerio.vls.app.trips.end.TripEndDialog
import dagger.Module
import dagger.Provides

@Module
object TripEndDialogCaster {
    @Provides
    fun castToTripEndDialog(fragment: Fragment): TripEndDialog = fragment as TripEndDialog
}
