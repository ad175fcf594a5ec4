package app.gps

import fo.m_2
import gateway.GpsLocationRepository
import javax.inject.Inject
import location.GpsLocation
import usecase.UseCase

interface GpsFirstLocationProvider : UseCase.NoArgUseCase<m_2<GpsLocation>> {

    class GpsFirstLocationProviderImpl @Inject constructor(
        private val gpsLocationRepository: GpsLocationRepository
    ) : GpsFirstLocationProvider {

        /**
         * Delegates straight to the repository; this use case adds no filtering or fallback of its
         * own.
         */
        override fun build(): m_2<GpsLocation> {
            return gpsLocationRepository.getFirst()
        }
    }
}
