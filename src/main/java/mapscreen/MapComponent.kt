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

/**
 * Getter names do not follow their return types. For example, getStationRepository returns
 * TripCounter and getMapRepository returns TripsQuery. Pick a getter by its return type.
 */
interface MapComponent {
    fun getAccountRepository(): LoadAlerts
    fun getAlertRepository(): SubscriptionPeriodsUseCase
    fun getOfferRepository(): OfferQuery
    fun getSubscriptionRepository(): RefreshData
    fun getStationRepository(): TripCounter
    fun getMapRepository(): TripsQuery
    fun getRouteRepository(): StartTrip
    fun getTripRepository(): CheckSubscription
    fun getParkRepository(): BikeStateTrackingUseCase
    fun getShopRepository(): ResumeTrip
    fun getNotificationRepository(): TripCheckUseCase
    fun getSettingsRepository(): StopTrip
}
