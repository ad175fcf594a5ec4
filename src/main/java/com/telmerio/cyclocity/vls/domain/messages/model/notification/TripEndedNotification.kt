/*
 * Immutable record of a finished trip: stations, times, bike, invoice amounts, reward counts and
 * battery level, serializable through java.io.Serializable.
 */
package com.telmerio.cyclocity.vls.domain.messages.model.notification

import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * Only ratingExpirationDate may be null, and the class does not fix duration's unit. The Date
 * fields are mutable java.util.Date objects, so copy() shares the same instances with the
 * original.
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
        val invoiceAmount: Double,
        val isBonus: Boolean,
        val motorized: Boolean,
        val batteryChargeLevel: Int,
        val rewardsSpent: Int,
        val rewardsEarned: Int,
        val invoiceTotalAmount: Double,
        val invoiceReductionAmount: Double,
        val rewardsTotal: Int,
        val ratingExpirationDate: Date?,
        val duration: Long
) : Serializable
