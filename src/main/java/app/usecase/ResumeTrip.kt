/*
 * Declares a use case that takes a Trip and reports one Boolean through a Single, with a dispose
 * method alongside it.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Single
import usecase.UseCase

interface ResumeTrip: UseCase<ResumeTrip.Input, Single<Boolean>> {

    /**
     * Call this method to dispose the service.
     */
    fun dispose()

    /**
     * askEnableBluetooth is supplied by the caller, so the caller decides how its Boolean answer
     * is obtained.
     */
    data class Input(
            val trip: Trip,
            val askEnableBluetooth: () -> Single<Boolean>
    )
}
