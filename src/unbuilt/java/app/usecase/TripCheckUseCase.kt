package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import fo.s_2
import usecase.UseCase

/**
 * Takes a Trip as input and yields a Boolean result.
 */
interface TripCheckUseCase : UseCase<Trip, s_2<Boolean>> {

    fun dispose()
}
