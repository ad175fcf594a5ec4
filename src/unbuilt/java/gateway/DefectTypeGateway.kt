package gateway

import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import vellabex.DefectType2
import fo.m_2

interface DefectTypeGateway {
    /**
     * Defaults to refresh = true, unlike gateways that require an explicit refresh.
     */
    fun getAllValidVellaBex(
        type: Bike.Type,
        refresh: Boolean = true
    ): m_2<List<DefectType2>>
}
