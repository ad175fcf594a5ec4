/*
 * Room access to the open data park table, with insert, upsert, read-all and clear.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataPark

@Dao
interface OpenDataParkDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(parks: List<OpenDataPark>): Array<Long>

    /**
     * Updates rows that already exist in place and inserts the others.
     */
    @Upsert
    fun upsertAll(parks: List<OpenDataPark>): Array<Long>

    @Query("SELECT * FROM openDataPark")
    fun getAll(): List<OpenDataPark>

    @Query("DELETE FROM openDataPark")
    fun clear(): Int

    /**
     * Calls clear() before insertAll, then returns the ids from insertAll for parks unchanged.
     */
    fun insertAllChecked(parks: List<OpenDataPark>): Array<Long> {
        clear()
        // Because clear() runs first, only the given parks remain afterwards; an empty list leaves
        // the table empty.
        return insertAll(parks)
    }
}
