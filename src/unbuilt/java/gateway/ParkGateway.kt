package gateway

import com.telmerio.cyclocity.vls.domain.model.park.Park
import fo.a_2
import fo.m_2
import fo.s_2
import java.util.UUID

interface ParkGateway {

    /**
     * Parks use Int ids, while reservations are keyed by UUID.
     */
    fun getPark(
        id: Int,
        refresh: Boolean
    ): s_2<Park>

    fun getParks(
        refresh: Boolean
    ): m_2<List<Park>>

    fun cancelReservation(
        id: UUID,
        reservationId: UUID
    ): a_2
}
