/*
 * Use case that empties the GPS location repository and reports completion.
 */
package app.gps

import io.reactivex.rxjava3.core.Completable
import gateway.ItemGateway as GpsLocationRepository
import javax.inject.Inject
import usecase.UseCase

interface GpsLocationBuilder : UseCase.NoArgUseCase<Completable> {

    class GpsLocationBuilderImpl @Inject constructor(
        private val gpsLocationRepository: GpsLocationRepository
    ) : GpsLocationBuilder {

        override fun build(): Completable {
            // Runs as soon as build is called, before any subscription; the returned Completable
            // is already finished.
            gpsLocationRepository.clear()
            return Completable.complete()
        }
    }
}
