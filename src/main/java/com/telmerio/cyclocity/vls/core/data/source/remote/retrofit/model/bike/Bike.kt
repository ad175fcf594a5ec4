/*
 * Describes a fleet bike: identity, contract, drive type, the station and stand it sits at,
 * status, rating, timestamps and optional battery and lock details. The hasBattery and hasLock
 * flags stand beside the nullable battery and lock objects. Nested enums give the drive type and
 * the status.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike

import java.util.Date
import java.util.UUID

data class Bike(
    val id: UUID,
    val number: Int,
    val contract: String,
    val type: Type?,
    val frameId: String?,
    val description: String?,
    val stationNumber: Int?,
    val standNumber: Int?,
    val status: Status?,
    val hasBattery: Boolean,
    val battery: BikeBattery?,
    val hasLock: Boolean,
    val lock: BikeLock?,
    val rating: BikeRating,
    val checked: Boolean,
    val createdAt: Date,
    val updatedAt: Date
) {
    /**
     * Drive type; the type field is nullable, so a bike may carry neither value.
     */
    enum class Type {
        MECHANICAL,
        ELECTRICAL
    }

    /**
     * Thirteen lifecycle and availability states; the status field may be null as well.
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
        RESERVED
    }
}
