package gateway

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.cgv.BikeState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface TripGateway {
    /**
     * The only check here answered directly rather than through Single.
     */
    fun isReady(): Boolean

    fun isTripEligible(trip: Trip): Single<Boolean>

    fun isTripActive(trip: Trip): Single<Boolean>

    fun getBikeStates(trip: Trip): Observable<BikeState>

    /**
     * Callers that pass only enable get invalidateCache = true.
     */
    fun enableHardware(enable: Boolean, invalidateCache: Boolean = true): Single<Boolean>

    fun getLastBikeState(trip: Trip): Single<BikeState>

    fun isStationUsable(trip: Trip, station: OpenDataStation): Single<Boolean>

    fun isTripPayable(trip: Trip): Single<Boolean>
}
