package app.data.dao

import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataPark
import fo.s_2

interface OpenDataParkDao {

    fun insertAll(parks: List<OpenDataPark>): Array<Long>

    fun upsertAll(parks: List<OpenDataPark>): Array<Long>

    fun getAll(): s_2<List<OpenDataPark>>

    fun count(): Int

    /**
     * Calls count() before insertAll, then returns the ids from insertAll for parks unchanged.
     */
    fun insertAllChecked(parks: List<OpenDataPark>): Array<Long> {
        count()
        return insertAll(parks)
    }
}
