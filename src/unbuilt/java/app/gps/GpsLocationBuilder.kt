package app.gps

import fo.a_2
import gateway.GpsLocationRepository
import javax.inject.Inject
import usecase.UseCase

interface GpsLocationBuilder : UseCase.NoArgUseCase<a_2> {

    class GpsLocationBuilderImpl @Inject constructor(
        private val gpsLocationRepository: GpsLocationRepository
    ) : GpsLocationBuilder {

        /**
         * The clear runs eagerly inside build(), before the returned value exists, not when it is
         * used.
         */
        override fun build(): a_2 {
            gpsLocationRepository.clear()
            return a_2.h()
        }
    }
}
