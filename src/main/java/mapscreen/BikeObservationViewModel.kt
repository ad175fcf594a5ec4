/*
 * Keeps the bike-observation flag in a SavedStateHandle under one fixed key, so the value is
 * restored along with the ViewModel's saved state.
 */
package mapscreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class BikeObservationViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel(), BikeObservationState {
    override fun setObservingBike(observed: Boolean) {
        savedStateHandle.set(Fields.OBSERVING_BIKE, observed)
    }

    override fun clearObservingBike() {
        savedStateHandle.set(Fields.OBSERVING_BIKE, null)
    }

    override fun isObservingBike(): Boolean {
        // An unset or cleared key reads as null, and null is not equal to true. So after
        // clearObservingBike, this returns false, just as it does after setObservingBike(false).
        return savedStateHandle.get<Boolean>(Fields.OBSERVING_BIKE) == true
    }

    private object Fields {
        const val OBSERVING_BIKE = "OBSERVING_BIKE"
    }
}
