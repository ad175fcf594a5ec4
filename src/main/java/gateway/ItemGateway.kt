package gateway

import io.reactivex.rxjava3.core.Observable
import location.GPSLocation as GpsLocation

/**
 * clear and add return Unit, unlike the reads, which return Observable.
 */
interface ItemGateway {
    fun clear()
    fun add(item: GpsLocation)
    fun getAll(): Observable<List<GpsLocation>>
    fun getFirst(): Observable<GpsLocation>
}
