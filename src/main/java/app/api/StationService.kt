/*
 * Declares a Station lookup by numeric id, with useCache defaulting to true.
 */
package app.api

import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import io.reactivex.rxjava3.core.Observable

interface StationService {

    fun get(id: Long, useCache: Boolean = true): Observable<Station>
}
