/*
 * Room access to recorded GPS locations, which can be cleared, inserted one at a time and read
 * back in id order.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entity.GpsLocation

@Dao
interface TripDao {

    @Query("DELETE FROM gpsLocation")
    fun clear(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(gpsLocation: GpsLocation): Long

    /**
     * Sorted by ascending id, the same order getFirst takes its first row from.
     */
    @Query("SELECT * FROM gpsLocation ORDER BY id")
    fun getAll(): List<GpsLocation>

    /**
     * Returns the first recorded location, or null when none is stored.
     */
    @Query("SELECT * FROM gpsLocation ORDER BY id LIMIT 1")
    fun getFirst(): GpsLocation?
}
