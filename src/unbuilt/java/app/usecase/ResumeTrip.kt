package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import fo.s_2
import usecase.UseCase

interface ResumeTrip: UseCase<ResumeTrip.Input, s_2<Boolean>> {

    /**
     * Call this method to dispose the service.
     */
    fun dispose()

    /**
     * Unlike StartTrip.Input, this takes no stations or location.
     */
    data class Input(
            val trip: Trip,
            val askEnableBluetooth: () -> s_2<Boolean>
    )
}
