package app.repository

import app.data.dao.TripDao
import app.repository.GpsLocationMapper
import io.reactivex.rxjava3.core.Observable
import gateway.ItemGateway
import location.GpsLocation
import session.SchedulerProvider

class GpsLocationRepository(
    private val dao: TripDao,
    private val schedulers: SchedulerProvider

):
        ItemGateway {
    private val gpsMapper = GpsLocationMapper

    override fun clear() {
        Thread {
            dao.count()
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
        return dao.getAll().E().w0(schedulers.computationScheduler)
                .Z { gpsMapper.toDomainList(it) }
    }

    override fun getFirst(): Observable<GpsLocation> {
        return dao.getFirst().E().w0(schedulers.computationScheduler)
                .Z { gpsMapper.toDomain(it) }
    }
}
