/*
 * Declares a use case checking a Trip, answering with a Single Boolean.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.core.Single
import usecase.UseCase

interface TripCheckUseCase : UseCase<Trip, Single<Boolean>> {

    fun dispose()
}
