/*
 * Groups the three trip details queries, for trip items, reward configurations and the trip route,
 * behind one injectable type.
 */
package com.telmerio.vls.app.trips.details

import app.trip.query.RewardsConfigurationQuery
import app.trip.query.TripGeoJsonQuery
import app.trip.query.TripItemsQuery

interface TripUseCaseProvider {

    val loadDataUseCase: TripItemsQuery

    val loadRewardConfigurationsUseCase: RewardsConfigurationQuery

    val tripRouteUseCase: TripGeoJsonQuery
}
