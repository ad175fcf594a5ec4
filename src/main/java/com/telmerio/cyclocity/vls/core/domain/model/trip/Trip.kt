/*
 * Holds one bike trip as serializable data: its subscription, bike, start and end station and
 * time, duration, rewards earned and spent, and its price. Only price and reducedPrice are
 * non-null, so every Trip must carry both even when the other fields are unknown.
 */
package com.telmerio.cyclocity.vls.core.domain.model.trip

import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike

import java.io.Serializable
import java.util.Date
import java.util.UUID

data class Trip(
    val id: UUID?,
    val movementRef: String?,
    val subscriptionId: UUID?,
    val subscriptionRef: String?,
    val status: Status?,
    val bikeNumber: Int?,
    val startDateTime: Date?,
    val startStation: Long?,
    val startStationName: String?,
    val endDateTime: Date?,
    val endStation: Long?,
    val endStationName: String?,
    val duration: Int?,
    val rewardsEarned: Int?,
    val rewardsSpent: Int?,
    val price: Double,
    val reducedPrice: Double,
    val discount: Double?,
    val token: String?,
    val bikeType: Bike.Type?
) : Serializable {
    /**
     * Lists the states a trip can report; nothing here orders or restricts the transitions between
     * them.
     */
    enum class Status {
        REQUESTED,
        STARTED,
        FINISHED,
        REJECTED,
        TIMEOUT,
        PAUSED,
        AUTO_FINISHED,
        ERROR,
        WARNING
    }
}
