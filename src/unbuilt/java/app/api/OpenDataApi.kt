package app.api

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import fo.m_2

interface OpenDataApi {

    /**
     * A call without contractId passes -1. Closed stations are included unless includeClosed is
     * false.
     */
    fun getAllStations(contractId: Long = -1,
                       useCache: Boolean = true,
                       includeClosed: Boolean = true): m_2<List<OpenDataStation>>

    fun getParks(contractId: Long,
                 useCache: Boolean): m_2<List<OpenDataPark>>

    fun getOpenDataStation(parkId: Long,
                           useCache: Boolean): m_2<OpenDataStation>

    /**
     * Takes no useCache flag.
     */
    fun getStationsByIds(stationIds: List<Long>): m_2<List<OpenDataStation>>

}
