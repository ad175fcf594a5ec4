package app.api

import cargo.Cargo2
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
    fun getAll(useCache: Boolean = true, details: Boolean = false) : Observable<List<Cargo2>>

    /**
     * Unlike getAll, details defaults to true here, and the station codes come as one string.
     */
    fun getAllByStation(stationCodes: String, useCache: Boolean = true, details: Boolean = true): Observable<List<Cargo2>>

}
