/*
 * Describes one bike park: its identity, address and coordinates, how it is accessed and locked,
 * its state and services, and its opening hours, capacity and manager. Only id, name, number and
 * hasControlledOpening are non-null, so readers must cope with any other field missing, including
 * either coordinate.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park

import java.util.UUID

data class Park(
    val id: UUID,
    val name: String,
    val number: Int,
    val address: String?,
    val zipCode: String?,
    val city: String?,
    val latitude: Double?,
    val longitude: Double?,
    val accessType: AccessType?,
    val lockerType: LockerType?,
    val status: Status?,
    val hasElectricSupport: Boolean?,
    val hasSurveillance: Boolean?,
    val isFree: Boolean?,
    val openingHours: String?,
    val comments: String?,
    val hasControlledOpening: Boolean,
    val capacity: Int?,
    val managerName: String?
) {
    enum class AccessType {
        FREE_ACCESS,
        SECURED
    }

    enum class LockerType {
        SINGLE,
        COLLECTIVE
    }

    enum class Status {
        OPEN,
        CLOSED,
        INACTIVE
    }
}
