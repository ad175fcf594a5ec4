package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import fo.s_2
import usecase.UseCase

interface StopTrip : UseCase<StopTrip.Input, s_2<Boolean>> {
    /**
     * Call this method to dispose the service.
     */
    fun dispose()

    /**
     * Same shape as ResumeTrip.Input: a trip and the Bluetooth callback.
     */
    data class Input(
            val trip: Trip,
            val askEnableBluetooth: () -> s_2<Boolean>
    )
}
