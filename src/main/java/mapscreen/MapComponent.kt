/*
 * Declares accessors for the use cases and queries the map screen obtains from its dependency
 * graph. Ten of the twelve return types are bound in MapBindings; OfferQuery and TripsQuery have
 * no provider there.
 */
package mapscreen

import app.usecase.BikeStateTrackingUseCase
import app.usecase.CheckSubscription
import app.usecase.LoadAlerts
import app.usecase.RefreshData
import app.usecase.ResumeTrip
import app.usecase.StartTrip
import app.usecase.StopTrip
import app.usecase.SubscriptionPeriodsUseCase
import app.usecase.TripCheckUseCase
import app.usecase.TripCounter
import app.trip.TripsQuery
import queries.OfferQuery

interface MapComponent {
    fun getLoadAlerts(): LoadAlerts
    fun getSubscriptionPeriods(): SubscriptionPeriodsUseCase
    fun getOfferQuery(): OfferQuery
    fun getRefreshData(): RefreshData
    fun getTripCounter(): TripCounter
    fun getTripsQuery(): TripsQuery
    fun getStartTrip(): StartTrip
    fun getCheckSubscription(): CheckSubscription
    fun getBikeStateTracking(): BikeStateTrackingUseCase
    fun getResumeTrip(): ResumeTrip
    fun getTripCheck(): TripCheckUseCase
    fun getStopTrip(): StopTrip
}
