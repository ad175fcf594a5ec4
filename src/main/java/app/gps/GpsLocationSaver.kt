/*
 * Use case that stores the single GPS location carried by Input in the repository.
 */
package app.gps

import io.reactivex.rxjava3.core.Completable
import gateway.ItemGateway as GpsLocationRepository
import javax.inject.Inject
import location.GPSLocation as GpsLocation
import usecase.UseCase

interface GpsLocationSaver : UseCase<GpsLocationSaver.Input, Completable> {

    data class Input(val gpsLocation: GpsLocation)

    class GpsLocationSaverImpl @Inject constructor(
        private val gpsLocationRepository: GpsLocationRepository
    ) : GpsLocationSaver {

        override fun execute(input: Input): Completable {
            // The add happens during execute, not on subscription, so the returned Completable is
            // already complete and resubscribing adds nothing.
            gpsLocationRepository.add(input.gpsLocation)
            return Completable.complete()
        }
    }
}
