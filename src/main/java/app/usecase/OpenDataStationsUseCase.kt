package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.api.OpenDataApi
import usecase.UseCase

/**
 * The useCase to get the stations from the opendata source
 */
interface OpenDataStationsUseCase : UseCase.NoArgUseCase<Observable<List<OpenDataStation>>> {

    class OpenDataStationsUseCaseImpl @Inject constructor(private val openDataRepository: OpenDataApi)
        : OpenDataStationsUseCase {

        // Last list of stations emitted by the repository
        var stations = listOf<OpenDataStation>()

        /**
         * stations is replaced by each emitted list and stays empty until the first one arrives.
         */
        override fun build() =
            openDataRepository.getAllStations(
                stationUpdateFrequency = StationsRefreshPeriod.refreshPeriod,
                dirtyReadAllowed = false
            )
                .doOnNext { stations = it }
    }

    object StationsRefreshPeriod {
        /**
         * The same period is used for every build; its unit is whatever OpenDataApi expects.
         */
        val refreshPeriod = 60L
    }
}
