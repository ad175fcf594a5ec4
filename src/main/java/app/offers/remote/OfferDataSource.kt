/*
 * Implements GetTripReport by passing the input's account, trip, bike, recommendation and defect
 * code to BikeApi.rate and returning its observable.
 */
package app.offers.remote

import app.api.BikeApi
import app.bike2.Rate as Rate2
import app.trips.GetTripReport
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class OfferDataSource @Inject constructor(private val repository: BikeApi) : GetTripReport {
    override fun execute(input: GetTripReport.Input): Observable<Rate2> {
        return repository.rate(input.accountId, input.tripId, input.bikeId, input.recommended, input.defectCode)
    }
}
