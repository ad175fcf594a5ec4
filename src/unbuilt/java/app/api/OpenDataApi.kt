package app.api

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import io.reactivex.rxjava3.core.Observable

interface OpenDataApi {

    /**
     * A call without contractId passes -1. Closed stations are included unless includeClosed is
     * false.
     */
    fun getAllStations(contractId: Long = -1,
                       useCache: Boolean = true,
                       includeClosed: Boolean = true): Observable<List<OpenDataStation>>

    fun getParks(contractId: Long,
                 useCache: Boolean): Observable<List<OpenDataPark>>

    fun getOpenDataStation(parkId: Long,
                           useCache: Boolean): Observable<OpenDataStation>

    /**
     * Takes no useCache flag.
     */
    fun getStationsByIds(stationIds: List<Long>): Observable<List<OpenDataStation>>

}
