package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.notification

import java.util.Date
import java.util.UUID

/**
 * Read from a push message's data. The three invoice amounts are in cents.
 */
data class TripEndedNotification(
    val accountEmail: String,
    val subscriptionId: UUID,
    val subscriptionRef: String,
    val tripRef: String,
    val tripId: UUID,
    val startStationNumber: Int,
    val startStationName: String,
    val startDateTime: Date,
    val endStationNumber: Int,
    val endStationName: String,
    val endDateTime: Date,
    val bikeNumber: Int,
    val invoiceAmount: Int,
    val isBonus: Boolean,
    val motorized: Boolean,
    val batteryChargeLevel: Int,
    val rewardsSpent: Int,
    val rewardsEarned: Int,
    val invoiceTotalAmount: Int,
    val invoiceReductionAmount: Int,
    val rewardsTotal: Int,
    val ratingExpirationDate: Date?,
    val duration: Long
)
