/*
 * Dagger module for the map screen. It provides MapPresenter as the screen's MapView2, the
 * fragment as the mapscreen MapView2 (imported as MapScreenView), and the activity-shared
 * BikeObservationViewModel as BikeObservationState. It also bundles twelve use cases into a
 * MapComponent through MapDependencies. No provider here carries a scope annotation.
 */
package com.telmerio.vls.app.map

import androidx.fragment.app.activityViewModels
import app.trip.TripsQuery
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
import mapscreen.BikeObservationState
import mapscreen.BikeObservationViewModel
import mapscreen.MapComponent
import mapscreen.MapView2 as MapScreenView
import queries.OfferQuery
import dagger.Module
import dagger.Provides

@Module
class MapModule {

    @Provides
    fun bindView(impl: MapPresenter): MapView2 = impl

    @Provides
    fun state(fragment: MapFragment): BikeObservationState =
        fragment.activityViewModels<BikeObservationViewModel>().value

    /**
     * Parameter names differ from their types. For example, activateStopMinute is the ResumeTrip
     * that getResumeTrip returns. Named arguments keep each one bound to its matching field.
     */
    @Provides
    fun provideMapComponent(
        loadData: LoadAlerts,
        loadOpenData: RefreshData,
        loadOngoingTrip: TripCounter,
        activateStopMinute: ResumeTrip,
        activateOverflow: StartTrip,
        observeBike: BikeStateTrackingUseCase,
        unlockBike: TripCheckUseCase,
        forceUnlockBike: StopTrip,
        loadSubscription: SubscriptionPeriodsUseCase,
        activateVia: CheckSubscription,
        getOffer: OfferQuery,
        loadTrips: TripsQuery
    ): MapComponent = MapDependencies(
        loadData = loadData,
        loadOpenData = loadOpenData,
        loadOngoingTrip = loadOngoingTrip,
        activateStopMinute = activateStopMinute,
        activateOverflow = activateOverflow,
        observeBike = observeBike,
        unlockBike = unlockBike,
        forceUnlockBike = forceUnlockBike,
        loadSubscription = loadSubscription,
        activateVia = activateVia,
        getOffer = getOffer,
        loadTrips = loadTrips
    )

    @Provides
    fun provideMapFragment(fragment: MapFragment): MapScreenView {
        return fragment
    }

    /**
     * Only holds the injected instances and returns the same instance from each getter, creating
     * nothing.
     */
    class MapDependencies(
        private val loadData: LoadAlerts,
        private val loadOpenData: RefreshData,
        private val loadOngoingTrip: TripCounter,
        private val activateStopMinute: ResumeTrip,
        private val activateOverflow: StartTrip,
        private val observeBike: BikeStateTrackingUseCase,
        private val unlockBike: TripCheckUseCase,
        private val forceUnlockBike: StopTrip,
        private val loadSubscription: SubscriptionPeriodsUseCase,
        private val activateVia: CheckSubscription,
        private val getOffer: OfferQuery,
        private val loadTrips: TripsQuery
    ) : MapComponent {
        override fun getLoadAlerts(): LoadAlerts = loadData

        override fun getSubscriptionPeriods(): SubscriptionPeriodsUseCase = loadSubscription

        override fun getOfferQuery(): OfferQuery = getOffer

        override fun getRefreshData(): RefreshData = loadOpenData

        override fun getTripCounter(): TripCounter = loadOngoingTrip

        override fun getTripsQuery(): TripsQuery = loadTrips

        override fun getStartTrip(): StartTrip = activateOverflow

        override fun getCheckSubscription(): CheckSubscription = activateVia

        override fun getBikeStateTracking(): BikeStateTrackingUseCase = observeBike

        override fun getResumeTrip(): ResumeTrip = activateStopMinute

        override fun getTripCheck(): TripCheckUseCase = unlockBike

        override fun getStopTrip(): StopTrip = forceUnlockBike
    }
}
