package app.data.dao

import app.data.entity.GpsLocation
import fo.s_2

interface TripDao {

    fun count(): Int

    fun insert(gpsLocation: GpsLocation): Long

    fun getAll(): s_2<List<GpsLocation>>

    /**
     * Returns a single location in s_2, unlike getAll's list.
     */
    fun getFirst(): s_2<GpsLocation>
}
