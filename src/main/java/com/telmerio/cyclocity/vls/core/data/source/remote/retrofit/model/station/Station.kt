/*
 * A station with its identity, open and connection flags, capacity, location, optional shape,
 * bonus and overflow flags, availability and timestamps. Nested types split capacity and
 * availability into a main part and an overflow part, and count bikes by kind.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station

import java.util.Date
import java.util.UUID

/**
 * No mapper reads this yet; the fields follow the domain Station one to one.
 */
data class Station(
    val id: UUID,
    val contractName: String,
    val number: Long,
    val isOpen: Boolean,
    val isConnected: Boolean,
    val furnitureId: FurnitureId?,
    val name: String,
    val capacity: Capacity,
    val hasBonus: Boolean,
    val description: String,
    val location: Location?,
    val hasShape: Boolean,
    val shape: Shape?,
    val hasOverflow: Boolean,
    val availabilities: Availabilities,
    val createdAt: Date,
    val updatedAt: Date
) {
    /**
     * Three short codes that together identify the station's furniture.
     */
    data class FurnitureId(
        val country: Short,
        val agency: Short,
        val district: Short
    )

    /**
     * Stand counts for the main area and the overflow area.
     */
    data class Capacity(
        val main: Int,
        val overflow: Int
    )

    /**
     * A single position, used both for the station and for each shape vertex.
     */
    data class Location(
        val latitude: Double,
        val longitude: Double
    )

    /**
     * Outline vertices, empty by default; hasShape is a separate flag beside the nullable shape.
     */
    data class Shape(
        val vertices: List<Location> = emptyList()
    )

    /**
     * Both parts are required, so overflow data is present even when hasOverflow is false.
     */
    data class Availabilities(
        val main: Availability,
        val overflow: Availability
    )

    /**
     * Free stands and bike counts for one area.
     */
    data class Availability(
        val stands: Int,
        val bikes: BikesAvailability
    )

    /**
     * Bike counts by kind; the electrical, removable-battery and internal-battery counts are
     * separate fields.
     */
    data class BikesAvailability(
        val mechanical: Int,
        val electrical: Int,
        val electricalRemovableBattery: Int,
        val electricalInternalBattery: Int
    )
}
