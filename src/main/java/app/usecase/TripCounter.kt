/*
 * Declares a use case that emits Output values, each pairing a Trip with an optional counter, over
 * an Observable. It also exposes the current Trip through getTrip.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface TripCounter : UseCase<TripCounter.Input, Observable<TripCounter.Output>> {

    /**
     * Current [Trip].
     */
    fun getTrip(): Trip?

    /**
     * Call this method to dispose the service.
     */
    fun dispose()

    data class Input(
            val withCounter: Boolean,
            val withDebounce: Boolean
    )

    /**
     * counter is nullable, while trip is non-null in every Output.
     */
    data class Output(
            val trip: Trip,
            val counter: Long?
    )
}
