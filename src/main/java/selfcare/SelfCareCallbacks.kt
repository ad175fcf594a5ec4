package selfcare

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import java.util.UUID
import session.Disposable

/**
 * Self care callbacks
 * Triggered by the view to notify user's actions
 */
interface SelfCareCallbacks: Disposable{

    /**
     * Activate VIA for the current trip
     *
     * @param location The user location
     * @param trip The user current trip
     * @param proximityStation The proximity station
     */
    fun activateVia(location: Location?, trip: Trip?, proximityStation: OpenDataStation)

    /**
     * Launch the search of near available stations
     *
     * @param location The user location
     * @param trip The user current trip
     */
    fun loadNearbyStations(location: Location?, trip: Trip)
    /**
     * Callers pass a station number as availableStands. actionName and error default to null. When
     * subject is VIA_NOT_GRANTED or STATION_NOT_FULL, error must be a StationNotFullViaException,
     * because the presenter casts it for the view.
     */
    fun sendSelfCareCase(
        resolution: SelfCareCreateCase.Resolution,
        tripId: UUID,
        subscriptionId: UUID,
        availableStands: Long,
        subject: SelfCareCreateCase.Subject,
        actionName: SelfCareCreateCase.ActionName? = null,
        error: Throwable? = null
    )
}
