package app.repository

import app.data.dao.TripDao
import app.repository.GpsLocationMapper
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import gateway.ItemGateway
import location.GPSLocation as GpsLocation
import session.SchedulerProvider

class GpsLocationRepository(
    private val dao: TripDao,
    private val schedulers: SchedulerProvider

):
        ItemGateway {
    private val gpsMapper = GpsLocationMapper

    override fun clear() {
        Thread {
            dao.clear()
        }.start()
    }

    /**
     * Each add starts its own thread and returns before the insert finishes, so inserts from quick
     * successive calls may land in any order.
     */
    override fun add(gpsLocation: GpsLocation) {
        Thread {
            dao.insert(gpsMapper.toEntity(gpsLocation))
        }.start()
    }

    override fun getAll(): Observable<List<GpsLocation>> {
        return Observable.fromCallable { dao.getAll() }.subscribeOn(schedulers.computationScheduler)
                .map { gpsMapper.toDomainList(it) }
    }

    override fun getFirst(): Observable<GpsLocation> {
        return Maybe.fromCallable { dao.getFirst() }.toSingle().toObservable().subscribeOn(schedulers.computationScheduler)
                .map { gpsMapper.toDomain(it) }
    }
}
