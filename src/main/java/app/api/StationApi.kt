package app.api

import cargo.Cargo as Cargo2
import io.reactivex.rxjava3.core.Observable

/**
 * StationAPi
 */
interface StationApi {

    /**
     * List of stations in a specific contract
     * @param useCache
     * @param details
     * @return [Cargo2]
     */
    fun getStations(useCache: Boolean = true, details: Boolean = false) : Observable<List<Cargo2>>

    /**
     * Unlike getStations, details defaults to true here, and the station codes come as one string.
     */
    fun getStationsByStationId(stationCodes: String, useCache: Boolean = true, details: Boolean = true): Observable<List<Cargo2>>

}
