/*
 * Room row for a park keyed by its number, with its coordinates and availability flattened into
 * the same openDataPark table.
 */
package com.telmerio.cyclocity.vls.data.source.local.room.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import model.AvailabilityEntity
import model.Coordinates2

@Entity(tableName = "openDataPark")
data class OpenDataPark(

        @PrimaryKey val number: Int,
        val contractName: String,
        val name: String,
        val status: Status?,

        @Embedded val location: Coordinates2,

        val hasSurveillance: Boolean,
        val isFree: Boolean,

        @Embedded val availability: AvailabilityEntity
) {

    enum class Status {
        OPEN,
        CLOSED,
        INACTIVE
    }
}
