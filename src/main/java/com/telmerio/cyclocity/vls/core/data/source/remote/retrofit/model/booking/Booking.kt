/*
 * A bike reservation that an account holds under a subscription at a station. The station and
 * stand numbers and the end time may be absent.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.booking

import java.util.Date
import java.util.UUID

data class Booking(
    val id: UUID,
    val contractName: String,
    val accountId: UUID,
    val subscriptionId: UUID,
    val stationId: UUID,
    val stationNumber: Int?,
    val standNumber: Int?,
    val bikeId: UUID,
    val endTime: Date?
)
