package booking

import java.util.Date
import java.util.UUID

/**
 * A request to book a bike: where it stands, under which subscription, and optionally until when
 * and for which account.
 */
data class CreateBookingModel(
    val stationId: UUID,
    val stationNumber: Int,
    val standNumber: Short,
    val subscriptionId: UUID,
    val bikeId: UUID,
    val endTime: Date? = null,
    val accountId: UUID? = null
)
