/*
 * Request to reserve a bike at a station under a subscription; the end time and account id are
 * optional.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.booking

import java.util.Date
import java.util.UUID

data class CreateBooking(
    val bikeId: UUID,
    val stationId: UUID,
    val subscriptionId: UUID,
    val endTime: Date?,
    val accountId: UUID?
)
