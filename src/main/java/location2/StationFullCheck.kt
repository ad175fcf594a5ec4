package location2

import app.api.BikeApi
import app.api.StationService
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import io.reactivex.rxjava3.core.Single

/**
 * Émet la station si elle n'a ni vélo ni place disponible, sinon une erreur.
 */
fun verifyStationFull(
    odStation: OpenDataStation,
    bikesRepository: BikeApi,
    stationsRepository: StationService
): Single<OpenDataStation> {
    // Both lookups use odStation.number; availability is read from the station passed to flatMap.
    return bikesRepository
        .getBikes(odStation.number)
        .flatMap {
            stationsRepository.get(odStation.number)
        }
        .singleOrError()
        .flatMap { station ->
            val count =
                station.availabilities.main.bikes.let { it.mechanical + it.electricalInternalBattery + it.electricalRemovableBattery } + station.availabilities.main.stands
            // count sums available bikes and stands; only 0 yields Single.just with the open-data
            // station, otherwise the exception carries number and count.
            if (count == 0) Single.just((odStation)) else Single.error(
                ViaException.StationNotFullViaException(station.number, count)
            )
        }
}
