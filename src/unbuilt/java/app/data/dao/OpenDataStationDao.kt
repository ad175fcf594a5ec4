package app.data.dao

import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList

interface OpenDataStationDao {

    fun insert(station: OpenDataStation): Long

    fun insertAll(stations: List<OpenDataStation>): Array<Long>

    fun upsertAll(stations: List<OpenDataStation>): Array<Long>

    fun deleteAll(stations: List<OpenDataStation>): Int

    fun getById(id: Long): Single<OpenDataStation>

    fun getByIds(ids: List<Long>): Single<List<OpenDataStation>>

    fun getAll(): Single<List<OpenDataStation>>

    val cached: List<OpenDataStation>

    // Inserts the given stations, then deletes previously cached stations missing from them.
    fun insertStationsChecked(stations: List<OpenDataStation>): Array<Long> {
        // Read before the insert, so the deletions compare against the old cache and not the new
        // rows.
        val cachedStations = cached
        val ls = insertAll(stations)
        val deletedStations: MutableList<OpenDataStation> = ArrayList()
        for (station: OpenDataStation in cachedStations) {
            // Matched by id only, so an empty input deletes every cached station.
            val isDeleted = stations.none { it.id == station.id }
            if (isDeleted) {
                deletedStations.add(station)
            }
        }
        // Runs even when nothing is missing, with an empty list.
        deleteAll(deletedStations)
        return ls
    }
}
