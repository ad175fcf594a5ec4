/*
 * Declares the use case that streams a Rate for a trip, given the account, trip and bike, a
 * recommended flag and an optional defect code.
 */
package app.trips

import app.bike2.Rate as Rate2
import java.util.UUID
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface GetTripReport : UseCase<GetTripReport.Input, Observable<Rate2>> {
    data class Input(
        val accountId: UUID,
        val tripId: UUID,
        val bikeId: Int,
        val recommended: Boolean,
        val defectCode: String?
    )
}
