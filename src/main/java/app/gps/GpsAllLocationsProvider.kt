/*
 * No-argument use case whose build returns the repository's getAll stream of stored GPS locations;
 * the nested injectable implementation delegates straight to the gateway.
 */
package app.gps

import io.reactivex.rxjava3.core.Observable
import gateway.ItemGateway as GpsLocationRepository
import javax.inject.Inject
import location.GPSLocation as GpsLocation
import usecase.UseCase

interface GpsAllLocationsProvider : UseCase.NoArgUseCase<Observable<List<GpsLocation>>> {

    class GpsAllLocationsProviderImpl @Inject constructor(
        private val gpsLocationRepository: GpsLocationRepository
    ) : GpsAllLocationsProvider {

        override fun build(): Observable<List<GpsLocation>> {
            return gpsLocationRepository.getAll()
        }
    }
}
