/*
 * No-argument use case whose build returns the repository's getFirst stream of one GPS location;
 * the nested injectable implementation delegates straight to the gateway.
 */
package app.gps

import io.reactivex.rxjava3.core.Observable
import gateway.ItemGateway as GpsLocationRepository
import javax.inject.Inject
import location.GPSLocation as GpsLocation
import usecase.UseCase

interface GpsFirstLocationProvider : UseCase.NoArgUseCase<Observable<GpsLocation>> {

    class GpsFirstLocationProviderImpl @Inject constructor(
        private val gpsLocationRepository: GpsLocationRepository
    ) : GpsFirstLocationProvider {

        override fun build(): Observable<GpsLocation> {
            return gpsLocationRepository.getFirst()
        }
    }
}
