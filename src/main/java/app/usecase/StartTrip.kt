package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Single
import usecase.UseCase

interface StartTrip: UseCase<StartTrip.Input, Single<Boolean>> {

    /**
     * Call this method to dispose the service.
     */
    fun dispose()

    /**
     * myLocation may be null; the caller supplies askEnableBluetooth, which returns an
     * Single<Boolean>.
     */
    data class Input(
            val trip: Trip,
            val stations: List<OpenDataStation>,
            val myLocation: Location?,
            val askEnableBluetooth: () -> Single<Boolean>
    )
}
