/*
 * Room access to the open data station table. insertStationsChecked makes the table match a new
 * list: it snapshots the stored rows, inserts or replaces the new ones, then deletes the snapshot
 * rows whose id is not in the list.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation
import java.util.ArrayList

@Dao
interface OpenDataStationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(station: OpenDataStation): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(stations: List<OpenDataStation>): Array<Long>

    @Upsert
    fun upsertAll(stations: List<OpenDataStation>): Array<Long>

    @Delete
    fun deleteAll(stations: List<OpenDataStation>): Int

    @Query("SELECT * FROM openDataStation WHERE id = :id")
    fun getById(id: Long): OpenDataStation?

    @Query("SELECT * FROM openDataStation WHERE id IN (:ids)")
    fun getByIds(ids: List<Long>): List<OpenDataStation>

    @Query("SELECT * FROM openDataStation")
    fun getAll(): List<OpenDataStation>

    /**
     * Runs the same query as getAll, exposed as a property.
     */
    @get:Query("SELECT * FROM openDataStation")
    val cached: List<OpenDataStation>

    // Inserts the given stations, then deletes previously cached stations missing from them.
    fun insertStationsChecked(stations: List<OpenDataStation>): Array<Long> {
        // Taken before inserting, so it holds only the rows that existed before this call.
        val cachedStations = cached
        val ids = insertAll(stations)
        val deletedStations: MutableList<OpenDataStation> = ArrayList()
        for (station: OpenDataStation in cachedStations) {
            // Each cached station is checked against the whole new list; with cached ids 1, 2, 3
            // and new ids 2, 4, stations 1 and 3 are deleted.
            val isDeleted = stations.none { it.id == station.id }
            if (isDeleted) {
                deletedStations.add(station)
            }
        }
        // With an empty new list, every cached station is deleted.
        deleteAll(deletedStations)
        // Returns the row ids from insertAll; the deletions do not change them.
        return ids
    }
}
