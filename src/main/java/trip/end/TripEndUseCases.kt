/*
 * Groups the three data sources the trip end presenter calls, so Dagger can inject them as one
 * dependency.
 */
package trip.end

import app.trips.GetTripReport
import app.trip.query.RewardsConfigurationQuery
import app.usecase.SubscriptionPeriodsUseCase

interface TripEndUseCases {
    val rateBike: GetTripReport
    val loadSubscription: SubscriptionPeriodsUseCase
    val loadRewardConfigurations: RewardsConfigurationQuery
}
