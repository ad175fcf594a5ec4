package gateway

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.cgv.BikeState
import fo.m_2
import fo.s_2

interface TripGateway {
    /**
     * The only check here answered directly rather than through s_2.
     */
    fun isReady(): Boolean

    fun isTripEligible(trip: Trip): s_2<Boolean>

    fun isTripActive(trip: Trip): s_2<Boolean>

    fun getBikeStates(trip: Trip): m_2<BikeState>

    /**
     * Callers that pass only enable get lock = true.
     */
    fun enableHardware(enable: Boolean, lock: Boolean = true): s_2<Boolean>

    fun getLastBikeState(trip: Trip): s_2<BikeState>

    fun isStationUsable(trip: Trip, station: OpenDataStation): s_2<Boolean>

    fun isTripPayable(trip: Trip): s_2<Boolean>
}
