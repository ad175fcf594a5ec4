package bike.booking

import app.api.TripService
import app.model.Point as GeoPoint
import io.reactivex.rxjava3.core.Completable
import java.util.UUID
import javax.inject.Inject
import location.GPSLocation as GpsLocation
import usecase.UseCase

/**
 * A use case to submit the recorded points of a trip
 *
 * on input: the GPS points, the account and the trip they belong to
 */
interface SubmitTripPointsUseCase : UseCase<SubmitTripPointsUseCase.Input, Completable> {
    data class Input(
            val points: List<GpsLocation>,
            val accountId: UUID,
            val tripId: UUID
    )

    class SubmitTripPointsUseCaseImpl @Inject constructor(
            private val tripsRepository: TripService
    ) : SubmitTripPointsUseCase {

        override fun execute(
            input: Input
        ): Completable {
            // Point order is kept. An empty list is still sent as an empty route.
            val points = input.points.map { gps ->
                GeoPoint(
                        latitude = gps.latitude,
                        longitude = gps.longitude,
                        elevation = gps.altitude)
            }

            // The returned Completable is passed on as is, so a failed upload surfaces to the
            // caller.
            return tripsRepository.addTripRoute(
                accountId = input.accountId,
                tripId = input.tripId,
                points = points
            )
        }
    }
}
