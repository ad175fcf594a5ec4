/*
 * Room row for a station keyed by id, flattening location, an optional shape and three groups of
 * stand counts into the openDataPark-style openDataStation table.
 */
package com.telmerio.cyclocity.vls.data.source.local.room.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import model.Coordinates2
import model.ShapeEntity
import model.StandsEntity

@Entity(tableName = "openDataStation")
data class OpenDataStation(

        @PrimaryKey val id: Long,
        val contractName: String?,
        val name: String,
        val address: String?,

        @Embedded val location: Coordinates2,

        val isBanking: Boolean,
        val isBonus: Boolean,
        val status: Status?,
        val lastUpdate: Date?,
        val isConnected: Boolean,
        val hasOverflow: Boolean,

        @Embedded val shapeOpenData: ShapeEntity?,
        @Embedded(prefix = "total_stands_") val totalStands: StandsEntity,
        @Embedded(prefix = "main_stands_") val mainStands: StandsEntity,
        @Embedded(prefix = "overflow_stands_") val overflowStands: StandsEntity?
) {

    enum class Status {
        OPEN,
        CLOSED
    }
}
