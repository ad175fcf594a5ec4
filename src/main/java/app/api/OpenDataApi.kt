/*
 * Declares reactive reads of open-data stations and parks, each returned as an Observable; only
 * getStationsByIds takes no cache, remote or dirty-read flag.
 */
package app.api

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import io.reactivex.rxjava3.core.Observable

interface OpenDataApi {

    /**
     * A call without stationUpdateFrequency passes -1. Dirty reads are allowed unless
     * dirtyReadAllowed is false.
     */
    fun getAllStations(stationUpdateFrequency: Long = -1,
                       remote: Boolean = true,
                       dirtyReadAllowed: Boolean = true): Observable<List<OpenDataStation>>

    /**
     * Parks are looked up by a Long contract id, and useCache has no default, so every caller must
     * choose.
     */
    fun getParks(contractId: Long,
                 useCache: Boolean): Observable<List<OpenDataPark>>

    fun getOpenDataStation(parkId: Long,
                           useCache: Boolean): Observable<OpenDataStation>

    fun getStationsByIds(stationIds: List<Long>): Observable<List<OpenDataStation>>

}
