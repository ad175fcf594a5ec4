/*
 * Declares a trip-based use case streaming Output values that pair each bike state with the
 * previous one.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.cgv.BikeState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface BikeStateTrackingUseCase :
    UseCase<BikeStateTrackingUseCase.Input, Observable<BikeStateTrackingUseCase.Output>> {

    fun dispose()

    data class Input(val trip: Trip, val doOnRetry: (Throwable) -> Completable)

    data class Output(val state: BikeState, val lastState: BikeState?) {
        // Computed once at construction with equals; true whenever lastState is null.
        val changed = (state != lastState)
    }
}
