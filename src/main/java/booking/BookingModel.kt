package booking

import java.util.Date
import java.util.UUID

/**
 * A bike booked by an account at a station, held until endTime.
 */
data class BookingModel(
    val id: UUID,
    val contractName: String,
    val accountId: UUID,
    val subscriptionId: UUID,
    val stationId: UUID,
    val stationNumber: Int?,
    val standNumber: Int?,
    val bikeId: UUID,
    val endTime: Date?
) {

    val date: Date?
        get() = endTime

    val endDate: Date?
        get() = endTime
}
