/*
 * Turns a returned-bike declaration into a Process.ProcessBuilder that carries only the trip, the
 * station and the subscription. All three values are required. The superclass is constructed with
 * no arguments, and toProcess sets no qualification, subtype, resolution, status or subject.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.UUID

/**
 * Represents the will to declare that a bike has been returned by a customer.
 */
class SelfCareCreateCaseReturnedBike(
    private val tripId: UUID,
    private val stationId: Long,
    private val subscriptionId: UUID
) : SelfCareCreateCase() {

    enum class IncidentType {
        TECHNICAL_INCIDENT,
        POORLY_HANGED_BIKE,
        NO_INCIDENT
    }

    override fun toProcess(): Process.ProcessBuilder {
        // The station number is a Long but is passed to the builder as text through toString, so
        // 1042 becomes "1042".
        return Process.ProcessBuilder()
            .withTripId(tripId)
            .withStationId(stationId.toString())
            .withSubscriptionId(subscriptionId)
    }

    /**
     * Equality and the hash use exactly the three identifiers and nothing else.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfCareCreateCaseReturnedBike) return false

        if (tripId != other.tripId) return false
        if (stationId != other.stationId) return false
        if (subscriptionId != other.subscriptionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tripId.hashCode()
        result = 31 * result + stationId.hashCode()
        result = 31 * result + subscriptionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelfCareCreateCaseReturnedBike(tripId=$tripId, stationId=$stationId, subscriptionId=$subscriptionId)"
    }
}
