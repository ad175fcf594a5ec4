/*
 * Serves open-data stations and parks by pairing a local DAO read with a remote OpenDataApi
 * request whose results are written back into the DAO. Each method builds a local Observable on
 * the computation scheduler and a remote one on the IO scheduler. It then returns one of three
 * things: both sources handed to SourceMerger.debounceAll, the local source falling back to the
 * remote on error, or a remote source that is polled every period. getAllStations can also join
 * remote stations with cargo data from StationApi. Both list methods pass their result to
 * CacheHelper.cached under a key built from the method name and the period.
 */
package app.repository

import cache.CacheHelper
import cargo.Cargo
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import app.config.AppSettings
import app.data.dao.OpenDataParkDao
import app.data.dao.OpenDataStationDao
import app.api.StationApi
import app.belvaren.toObservable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit.api.OpenDataApi
import rx.util.SourceMerger
import session.SchedulerProvider

/**
 * OpenDataRepository implementation.
 */
class OpenDataRepositoryImpl @Inject constructor(
    private val behavior: AppSettings,
    private val api: OpenDataApi,
    private val stationDao: OpenDataStationDao,
    private val parkDao: OpenDataParkDao,
    private val schedulers: SchedulerProvider,
    private val synetorRepository: StationApi,
) : app.api.OpenDataApi {

    /**
     * Two unrelated objects are both named OpenDataMapper, so their packages tell them apart.
     * remoteMapper turns API models into domain models. localMapper converts between domain models
     * and Room entities in both directions and is also used for the write-back.
     */
    private val remoteMapper = app.mapper.OpenDataMapper
    private val localMapper = app.mapper2.OpenDataMapper

    override fun getOpenDataStation(
        stationId: Long,
        remote: Boolean
    ): Observable<OpenDataStation> {
        // The first contract alias names the contract; with no aliases the contract code is sent in its
        // place. getAllStations and getParks use the same rule.
        val contractName = behavior.contract.aliases.firstOrNull()?.name ?: behavior.contractCode
        val apiKey = behavior.openDataApiKey

        // If getById returns null, the Maybe completes empty and toSingle signals
        // NoSuchElementException. A missing row therefore takes the onErrorResumeWith path when
        // remote is false.
        val local = Maybe.fromCallable { stationDao.getById(stationId) }.toSingle()
            .toObservable()
            .subscribeOn(schedulers.computationScheduler)
            .map(LocalStationMapper(localMapper))

        // Mapping runs on the IO scheduler. observeOn then moves the insert in doOnNext to the
        // computation scheduler, and each fetched station is saved before it is emitted.
        val remoteStation = api.getStation(stationId, contractName, apiKey).toObservable()
            .subscribeOn(schedulers.ioScheduler)
            .map(RemoteStationMapper(remoteMapper))
            .observeOn(schedulers.computationScheduler)
            .doOnNext { station ->
                stationDao.insert(localMapper.stationToEntity(station))
            }

        // When remote is true, both sources go to debounceAll. Otherwise only the local row is
        // emitted, and the API is queried only when the local read fails.
        return if (remote) SourceMerger.debounceAll(local, remoteStation) else local.onErrorResumeWith(remoteStation)
    }

    /**
     * Periods are in seconds. Here remote only decides whether cargo data is joined in. The choice
     * of sources depends on dirtyReadAllowed and stationUpdateFrequency.
     */
    override fun getAllStations(
        stationUpdateFrequency: Long,
        remote: Boolean,
        dirtyReadAllowed: Boolean,
    ): Observable<List<OpenDataStation>> {
        val contractName = behavior.contract.aliases.firstOrNull()?.name ?: behavior.contractCode
        // Because the period is part of the key, callers polling at different periods get separate
        // cache entries.
        val key = "OpenDataRepository/getAllStations/" + stationUpdateFrequency
        val apiKey = behavior.openDataApiKey

        val local = Single.fromCallable { stationDao.getAll() }
            .toObservable()
            .subscribeOn(schedulers.computationScheduler)
            .map(LocalStationsMapper(localMapper))

        var remoteSource = api.getStations(contractName, apiKey).toObservable()

        // combineLatest emits once both sources have emitted, and again whenever either one emits.
        // A StationApi error is replaced by an empty list, so stations still flow with their API
        // cargo counts unchanged.
        if (behavior.contract.options.cargoEnabled && remote) {
            remoteSource = Observable.combineLatest(
                remoteSource,
                synetorRepository.getStations(dirtyReadAllowed)
                    .onErrorReturn { emptyList<Cargo>() },
            ) { stations: List<com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStation>,
                cargos: List<Cargo> ->
                val stationsModified = stations.toMutableList()
                // toMutableList copies only the list. The station objects inside it are the same
                // ones the API returned and are changed in place.
                val cargoMap = cargos.groupBy { it.stationId }
                updateStationWithNumberOfDesiredCargo(cargoMap, stationsModified)
                return@combineLatest stationsModified
            }
        }

        val remoteStations = remoteSource
            .subscribeOn(schedulers.ioScheduler)
            .map(RemoteStationsMapper(remoteMapper))
            .observeOn(schedulers.computationScheduler)
            .doOnNext { stations ->
                stationDao.upsertAll(localMapper.stationsToEntities(stations))
            }

        // With a positive period the polling branch is used. Otherwise dirtyReadAllowed selects
        // debounceAll, and if it is false the local-first fallback is used.
        val result = if (dirtyReadAllowed || stationUpdateFrequency > 0) {
            // startWith runs debounceAll to completion before polling subscribes. Each fetch is
            // then delayed by one period, and repeats start one period after a fetch completes.
            // For a period of 60, a failed fetch is retried after 30 seconds. For a period of 1,
            // the halved retry delay rounds down to 0.
            if (stationUpdateFrequency > 0) {
                // Polls the remote source every period, retrying after half a period on error.
                remoteStations
                    .repeatWhen { completed -> completed.delay(stationUpdateFrequency, TimeUnit.SECONDS) }
                    .retryWhen { throwable -> throwable.flatMap { Observable.timer(stationUpdateFrequency / 2, TimeUnit.SECONDS) } }
                    .delay(stationUpdateFrequency, TimeUnit.SECONDS)
                    .startWith(SourceMerger.debounceAll(local, remoteStations))
            } else {
                SourceMerger.debounceAll(local, remoteStations)
            }
        } else {
            // An empty table does not count as an error. If getAll returns an empty list, that
            // list is emitted and the API is not queried.
            local.onErrorResumeWith(remoteStations)
        }

        // Here dirtyReadAllowed is passed as the third argument, whereas getParks passes remote.
        return CacheHelper.cached(result, key, dirtyReadAllowed)
    }

    /**
     * Follows getAllStations without the cargo step. Here remote, not a dirty-read flag, selects
     * debounceAll when the period is 0.
     */
    override fun getParks(parkUpdateFrequency: Long, remote: Boolean): Observable<List<OpenDataPark>> {
        val contractName = behavior.contract.aliases.firstOrNull()?.name ?: behavior.contractCode
        val key = "OpenDataRepository/getAllParks/" + parkUpdateFrequency
        val apiKey = behavior.openDataApiKey

        val local = Single.fromCallable { parkDao.getAll() }
            .toObservable()
            .subscribeOn(schedulers.computationScheduler)
            .map(LocalParksMapper(localMapper))

        val remoteParks = api.getParks(contractName, apiKey).toObservable()
            .subscribeOn(schedulers.ioScheduler)
            .map(RemoteParksMapper(remoteMapper))
            .observeOn(schedulers.computationScheduler)
            .doOnNext { parks ->
                parkDao.upsertAll(localMapper.parksToEntities(parks))
            }

        val result = if (remote || parkUpdateFrequency > 0) {
            if (parkUpdateFrequency > 0) {
                // Polls the remote source every period, retrying after half a period on error.
                remoteParks
                    .repeatWhen { completed -> completed.delay(parkUpdateFrequency, TimeUnit.SECONDS) }
                    .retryWhen { throwable -> throwable.flatMap { Observable.timer(parkUpdateFrequency / 2, TimeUnit.SECONDS) } }
                    .delay(parkUpdateFrequency, TimeUnit.SECONDS)
                    .startWith(SourceMerger.debounceAll(local, remoteParks))
            } else {
                SourceMerger.debounceAll(local, remoteParks)
            }
        } else {
            local.onErrorResumeWith(remoteParks)
        }

        return CacheHelper.cached(result, key, remote)
    }

    /**
     * Reads from the DAO only. Unlike the other methods, it has no remote fallback, no write-back
     * and no CacheHelper call.
     */
    override fun getStationsByIds(ids: List<Long>): Observable<List<OpenDataStation>> =
        Single.fromCallable { stationDao.getByIds(ids) }
            .toObservable()
            .subscribeOn(schedulers.computationScheduler)
            .map(LocalStationsByIdMapper(localMapper))

    /** Sets on each station the number of its cargo bikes that are not reserved. */
    private fun updateStationWithNumberOfDesiredCargo(
        cargoMap: Map<String, List<Cargo>>,
        stationsModified: MutableList<com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStation>,
    ) {
        // Ids that are not numeric are skipped. indexOfFirst scans the whole list for each group,
        // so if two stations share a number only the first is updated. Example: unreserved cargo A
        // and reserved cargo B at "12", plus one at "x", set cargoBikes to 1 on station 12 and
        // ignore "x". Stations with no cargo keep their API value.
        cargoMap.forEach { (stationId, cargoList) ->
            val id = stationId.toLongOrNull() ?: return@forEach
            val index = stationsModified.indexOfFirst { station ->
                station.number == id
            }
            if (index != -1) {
                val cargoCount = cargoList.count { cargo -> !cargo.isReserved }
                stationsModified[index].totalStands.availabilities.cargoBikes = cargoCount
            }
        }
    }

    /**
     * This and the following private classes are named Function adapters for the map steps, and
     * each one delegates to a single mapper method.
     */
    private class RemoteStationMapper(private val remoteMapper: app.mapper.OpenDataMapper) :
        Function<com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStation, OpenDataStation> {
        override fun apply(o: com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStation): OpenDataStation =
            remoteMapper.toStation(o)
    }

    private class LocalStationMapper(private val localMapper: app.mapper2.OpenDataMapper) :
        Function<com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation, OpenDataStation> {
        override fun apply(o: com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation): OpenDataStation =
            localMapper.stationFromEntity(o)
    }

    private class RemoteStationsMapper(private val remoteMapper: app.mapper.OpenDataMapper) :
        Function<List<com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStation>, List<OpenDataStation>> {
        override fun apply(o: List<com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStation>): List<OpenDataStation> =
            remoteMapper.toStations(o)
    }

    private class LocalStationsMapper(private val localMapper: app.mapper2.OpenDataMapper) :
        Function<List<com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation>, List<OpenDataStation>> {
        override fun apply(o: List<com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation>): List<OpenDataStation> =
            localMapper.stationsFromEntities(o)
    }

    private class RemoteParksMapper(private val remoteMapper: app.mapper.OpenDataMapper) :
        Function<List<com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataPark>, List<OpenDataPark>> {
        override fun apply(o: List<com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataPark>): List<OpenDataPark> =
            remoteMapper.toParks(o)
    }

    private class LocalParksMapper(private val localMapper: app.mapper2.OpenDataMapper) :
        Function<List<com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataPark>, List<OpenDataPark>> {
        override fun apply(o: List<com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataPark>): List<OpenDataPark> =
            localMapper.parksFromEntities(o)
    }

    /**
     * Performs the same conversion as LocalStationsMapper, and getStationsByIds uses it.
     */
    private class LocalStationsByIdMapper(private val localMapper: app.mapper2.OpenDataMapper) :
        Function<List<com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation>, List<OpenDataStation>> {
        override fun apply(stationEntityList: List<com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation>): List<OpenDataStation> =
            localMapper.stationsFromEntities(stationEntityList)
    }
}
