package app.data.dao

import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataPark
import io.reactivex.rxjava3.core.Single

interface OpenDataParkDao {

    fun insertAll(parks: List<OpenDataPark>): Array<Long>

    fun upsertAll(parks: List<OpenDataPark>): Array<Long>

    fun getAll(): Single<List<OpenDataPark>>

    fun count(): Int

    /**
     * Calls count() before insertAll, then returns the ids from insertAll for parks unchanged.
     */
    fun insertAllChecked(parks: List<OpenDataPark>): Array<Long> {
        count()
        return insertAll(parks)
    }
}
