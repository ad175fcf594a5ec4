package location2

import app.config.AppSettings
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import fo.s_2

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
): s_2<OpenDataStation> {
    // An empty station list gives null here, which becomes a Proximity error below.
    val nearest = stations.minByOrNull { station ->
        DistanceCalculator.distanceMeters(myLocation, station.location)
    }
    return when {
        nearest == null -> s_2.q(LocationException.Proximity())
        // The nearest distance is computed again; a station exactly at radiusMeters is rejected
        // because the test is >=.
        DistanceCalculator.distanceMeters(
            myLocation,
            nearest.location
        ) >= behavior.contract.settings.proximity.radiusMeters -> s_2.q(
            LocationException.Proximity()
        )
        else -> s_2.t(nearest)
    }
}

/**
 * A null location becomes LocationException.Unavailable instead of being passed on.
 */
fun requireLocation(location: Location?): s_2<Location> {
    return if (location != null) s_2.t(location) else s_2.q(
        LocationException.Unavailable()
    )
}
