/*
 * Carries one trip: its ids and references, where and when it started and ended, the bike and its
 * type, the duration, the rewards and the amounts. Every field is nullable, so anything that reads
 * a trip must handle any of them being missing.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.Bike
import java.util.Date
import java.util.UUID

/**
 * price, reducedPrice and discount are in cents.
 */
data class Trip(
    val id: UUID?,
    val movementRef: String?,
    val subscriptionId: UUID?,
    val subscriptionRef: String?,
    val status: Status?,
    val bikeNumber: Int?,
    val startDateTime: Date?,
    val startStation: Int?,
    val startStationName: String?,
    val endDateTime: Date?,
    val endStation: Int?,
    val endStationName: String?,
    val duration: Int?,
    val rewardsEarned: Int?,
    val rewardsSpent: Int?,
    val price: Long?,
    val reducedPrice: Long?,
    val discount: Long?,
    val token: String?,
    val bikeType: Bike.Type?
) {
    /**
     * The state of a trip; status itself is nullable, so a trip may carry none of these.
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
