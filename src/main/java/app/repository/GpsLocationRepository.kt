package app.repository

import app.data.dao.TripDao
import app.repository.GpsLocationMapper
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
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
        Schedulers.single().scheduleDirect {
            dao.clear()
        }
    }

    /**
     * Each add returns before the insert finishes; the writes of every instance run one after
     * another on one thread, so the points are stored in the order they came.
     */
    override fun add(gpsLocation: GpsLocation) {
        Schedulers.single().scheduleDirect {
            dao.insert(gpsMapper.toEntity(gpsLocation))
        }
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
