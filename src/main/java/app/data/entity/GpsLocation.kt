package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A recorded GPS point of the current trip. The id is generated on insert, in recording order.
 */
@Entity(tableName = "gpsLocation")
data class GpsLocation(

        @PrimaryKey(autoGenerate = true) val id: Long,
        val latitude: Double,
        val longitude: Double,
        val altitude: Double,
        val date: Date
)
