/*
 * Holds one bike-station snapshot: its identity, open and connected flags, position and optional
 * polygon shape, capacity, and live availabilities for the main and overflow areas, plus creation
 * and update timestamps. It is built from the capacity, furniture id, availabilities and shape
 * value classes, whose own equals and hashCode feed into those of Station. Equality is checked
 * field by field over all seventeen values, and the class is Serializable.
 */
package com.telmerio.cyclocity.vls.core.domain.model.station

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * Only id, number, the open, connected and overflow flags, location and availabilities are
 * readable from outside. The rest are private and surface only through equals, hashCode and
 * toString.
 */
class Station(
    val id: UUID,
    private val contractName: String,
    val number: Long,
    val isOpen: Boolean,
    val isConnected: Boolean,
    private val furnitureId: StationFurnitureId?,
    private val name: String,
    private val capacity: StationCapacity,
    private val hasBonus: Boolean,
    private val description: String,
    val location: Location?,
    private val hasShape: Boolean,
    private val shape: StationShape?,
    val hasOverflow: Boolean,
    val availabilities: StationAvailabilities,
    private val createdAt: Date,
    private val updatedAt: Date
) : Serializable {
    /**
     * Every field takes part, including createdAt and updatedAt. So two snapshots with the same id
     * are unequal if either timestamp differs; to match stations regardless of timestamps, compare
     * id instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Station) return false

        if (id != other.id) return false
        if (contractName != other.contractName) return false
        if (number != other.number) return false
        if (isOpen != other.isOpen) return false
        if (isConnected != other.isConnected) return false
        if (furnitureId != other.furnitureId) return false
        if (name != other.name) return false
        if (capacity != other.capacity) return false
        if (hasBonus != other.hasBonus) return false
        if (description != other.description) return false
        if (location != other.location) return false
        if (hasShape != other.hasShape) return false
        if (shape != other.shape) return false
        if (hasOverflow != other.hasOverflow) return false
        if (availabilities != other.availabilities) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    /**
     * Booleans add 1 or 0, and nullable parts add 0 when null. number uses Long.hashCode, which
     * folds the high 32 bits into the low ones, so number 5 contributes 5.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + contractName.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + (if (isOpen) 1 else 0)
        result = 31 * result + (if (isConnected) 1 else 0)
        result = 31 * result + (furnitureId?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + capacity.hashCode()
        result = 31 * result + (if (hasBonus) 1 else 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (if (hasShape) 1 else 0)
        result = 31 * result + (shape?.hashCode() ?: 0)
        result = 31 * result + (if (hasOverflow) 1 else 0)
        result = 31 * result + availabilities.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }

    /**
     * Lists every field in declaration order, private ones included.
     */
    override fun toString(): String {
        return "Station(" +
                "id=$id, " +
                "contractName=$contractName, " +
                "number=$number, " +
                "isOpen=$isOpen, " +
                "isConnected=$isConnected, " +
                "furnitureId=$furnitureId, " +
                "name=$name, " +
                "capacity=$capacity, " +
                "hasBonus=$hasBonus, " +
                "description=$description, " +
                "location=$location, " +
                "hasShape=$hasShape, " +
                "shape=$shape, " +
                "hasOverflow=$hasOverflow, " +
                "availabilities=$availabilities, " +
                "createdAt=$createdAt, " +
                "updatedAt=$updatedAt" +
                ")"
    }

}
