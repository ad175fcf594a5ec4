package location2

import app.config.AppSettings
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import io.reactivex.rxjava3.core.Single

/**
 * Parcourt les stations de la liste afin de trouver la plus proche
 * @param behavior Arguments de proximité
 * @param stations Stations à parcourir
 * @param myLocation Position de l'abonné
 */
fun findNearestStation(
    behavior: AppSettings,
    stations: List<OpenDataStation>,
    myLocation: Location
): Single<OpenDataStation> {
    // An empty station list gives null here, which becomes a Proximity error below.
    val nearest = stations.minByOrNull { station ->
        DistanceCalculator.distanceMeters(myLocation, station.location)
    }
    return when {
        nearest == null -> Single.error(LocationException.Proximity())
        // The nearest distance is computed again; a station exactly at radiusMeters is rejected
        // because the test is >=.
        DistanceCalculator.distanceMeters(
            myLocation,
            nearest.location
        ) >= behavior.contract.settings.proximity.radiusMeters -> Single.error(
            LocationException.Proximity()
        )
        else -> Single.just(nearest)
    }
}

/**
 * A null location becomes LocationException.Unavailable instead of being passed on.
 */
fun requireLocation(location: Location?): Single<Location> {
    return if (location != null) Single.just(location) else Single.error(
        LocationException.Unavailable()
    )
}
