/*
 * Reads parks for the configured contract from the remote parks API, converts them with
 * ParkMapper, and passes the results to CacheHelper under keys built from the contract code. It
 * can also cancel a reservation for an account. Every call reads the contract code from
 * AppSettings at call time and subscribes on the IO scheduler.
 */
package app.repository

import cache.CacheHelper
import com.telmerio.cyclocity.vls.domain.model.park.Park
import app.config.AppSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import gateway.ParkGateway
import io.reactivex.rxjava3.functions.Function
import java.util.UUID
import javax.inject.Inject
import app.mapper3.ParkMapper
import session.SchedulerProvider
import services.ParksApi

/**
 * ParkGateway implementation.
 */
class ParksRepositoryImpl @Inject constructor(
    private val behavior: AppSettings,
    private val api: ParksApi,
    private val schedulers: SchedulerProvider,
) : ParkGateway {

    private val parkMapper = ParkMapper

    override fun getPark(parkId: Int, remote: Boolean): Single<Park> {
        val contract = behavior.contractCode
        // The key holds both contract and park id, so parks from different contracts never share
        // an entry.
        val key = "ParksService/get/$contract/$parkId"

        // Only the first element of the returned list is used. If the list is empty, first()
        // throws NoSuchElementException inside map, and the Single reports that as an error.
        val result = api.getPark(contract, parkId)
            .subscribeOn(schedulers.ioScheduler)
            .map { parks -> parkMapper.toPark(parks.first()) }

        return CacheHelper.cachedSingle(result, key, remote)
    }

    override fun getParks(remote: Boolean): Observable<List<Park>> {
        val contract = behavior.contractCode
        // This key is a prefix of getPark's key. For park 5 of contract c, getPark uses
        // ParksService/get/c/5, while the whole list uses ParksService/get/c.
        val key = "ParksService/get/$contract"

        val result = api.getParks(contract)
            .subscribeOn(schedulers.ioScheduler)
            .map(ParksListMapper(parkMapper))

        return CacheHelper.cached(result, key, remote)
    }

    /**
     * Unlike the reads, this call takes no remote flag and is not passed to CacheHelper.
     */
    override fun cancelReservation(accountId: UUID, id: UUID): Completable {
        val contract = behavior.contractCode
        return api.cancelReservation(contract, accountId, id)
            .subscribeOn(schedulers.ioScheduler)
    }

    /**
     * Named Function adapter that converts the remote park list with ParkMapper.toParkList. The
     * remote type is fully qualified because it shares its simple name with the domain Park.
     */
    private class ParksListMapper(
        private val mapper: ParkMapper,
    ) : Function<List<com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park>, List<Park>> {
        override fun apply(t: List<com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park>): List<Park> =
            mapper.toParkList(t)
    }
}
