package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import fo.m_2
import usecase.UseCase

interface TripCounter : UseCase<TripCounter.Input, m_2<TripCounter.Output>> {

    /**
     * Current [Trip].
     */
    val trip: Trip

    /**
     * Call this method to dispose the service.
     */
    fun dispose()

    data class Input(
            val withCounter: Boolean,
            val withDebounce: Boolean
    )

    /**
     * counter may be null, while trip is always non-null and is also readable directly.
     */
    data class Output(
            val trip: Trip,
            val counter: Long?
    )
}
