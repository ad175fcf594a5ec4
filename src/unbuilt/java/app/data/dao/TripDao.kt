package app.data.dao

import app.data.entity.GpsLocation
import io.reactivex.rxjava3.core.Single

interface TripDao {

    fun count(): Int

    fun insert(gpsLocation: GpsLocation): Long

    fun getAll(): Single<List<GpsLocation>>

    /**
     * Returns a single location in Single, unlike getAll's list.
     */
    fun getFirst(): Single<GpsLocation>
}
