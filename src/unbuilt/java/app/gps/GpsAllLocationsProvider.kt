package app.gps

import fo.m_2
import gateway.GpsLocationRepository
import javax.inject.Inject
import location.GpsLocation
import usecase.UseCase

interface GpsAllLocationsProvider : UseCase.NoArgUseCase<m_2<List<GpsLocation>>> {

    class GpsAllLocationsProviderImpl @Inject constructor(
        private val gpsLocationRepository: GpsLocationRepository
    ) : GpsAllLocationsProvider {

        /**
         * Returns the repository's list unchanged; ordering and emptiness are whatever getAll()
         * yields.
         */
        override fun build(): m_2<List<GpsLocation>> {
            return gpsLocationRepository.getAll()
        }
    }
}
