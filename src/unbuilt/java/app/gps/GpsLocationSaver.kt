package app.gps

import fo.a_2
import gateway.GpsLocationRepository
import javax.inject.Inject
import location.GpsLocation
import usecase.UseCase

interface GpsLocationSaver : UseCase<GpsLocationSaver.Input, a_2> {

    data class Input(val gpsLocation: GpsLocation)

    class GpsLocationSaverImpl @Inject constructor(
        private val gpsLocationRepository: GpsLocationRepository
    ) : GpsLocationSaver {

        /**
         * The add runs eagerly inside execute(), before the returned value is created or used.
         */
        override fun execute(input: Input): a_2 {
            gpsLocationRepository.add(input.gpsLocation)
            return a_2.h()
        }
    }
}
