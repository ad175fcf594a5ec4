/*
 * Immutable snapshot of one bike: its identity, type, station and stand position (both nullable),
 * status, battery, lock and rating. Several constructor properties are private, so outside code
 * can read only the public ones, such as type, status, standNumber and battery.
 */
package com.telmerio.cyclocity.vls.core.domain.model.bike

import app.bike2.BikeLock as BikeLock2
import java.util.Date
import java.util.UUID

data class Bike(
        val id: UUID,
        val number: Int,
        private val contract: String,
        val type: Type,
        private val frameId: String?,
        private val description: String?,
        val stationNumber: Int?,
        val standNumber: Int?,
        val status: Status,
        private val hasBattery: Boolean,
        val battery: BikeBattery,
        private val hasLock: Boolean,
        private val lock: BikeLock2?,
        val rating: BikeRating,
        val checked: Boolean,
        private val createdAt: Date,
        private val updatedAt: Date
) {
    enum class Type {
        MECHANICAL,
        ELECTRICAL,
        UNKNOWN,
    }

    /**
     * RESERVED is the status that BikeItem tests when it decides whether a reservation is active.
     */
    enum class Status {
        WAITING_FOR_BINDING,
        TESTED,
        VALIDATED,
        AVAILABLE,
        RENTED,
        RENTED_MINUTE_DEPOSE,
        BLOCKED,
        STOLEN,
        MAINTENANCE,
        UNREACHABLE,
        DELETED,
        POWERED_OFF,
        RESERVED,
        UNKNOWN,
    }
}
