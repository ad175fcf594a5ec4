/*
 * Declares a use case that takes a Trip and a Bluetooth prompt callback, returns one Boolean
 * through a Single, and has a dispose method.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Single
import usecase.UseCase

interface StopTrip : UseCase<StopTrip.Input, Single<Boolean>> {
    /**
     * Call this method to dispose the service.
     */
    fun dispose()

    data class Input(
            val trip: Trip,
            val askEnableBluetooth: () -> Single<Boolean>
    )
}
