/*
 * Dagger bindings for the location service's graph. The injected Service is cast to
 * LocationForegroundService, and that same object also serves as the ForegroundController. The
 * trace store is a GpsLocationRepository built from the trip DAO and the schedulers, and
 * TripTracker is handed out as the TripCounter. The four use cases are then gathered into one
 * LocationUseCasesImpl, so LocationPresenterImpl gets them together.
 */
package com.telmerio.vls.app.location

import android.app.Service
import app.data.dao.TripDao
import app.gps.GpsFirstLocationProvider
import app.gps.GpsLocationBuilder
import app.gps.GpsLocationSaver
import app.repository.GpsLocationRepository
import app.trips3.TripTracker
import app.usecase.TripCounter
import dagger.Module
import dagger.Provides
import gateway.ItemGateway
import session.SchedulerProvider

/**
 * Bindings of the trip-trace recording service (LocationForegroundService) and of the trace store
 * it shares with MessagesService.
 */
@Module
class LocationModule {

    /**
     * Throws ClassCastException when the service is not the LocationForegroundService.
     */
    @Provides
    fun provideService(service: Service): LocationForegroundService = service as LocationForegroundService

    /**
     * Returns the service object itself, so the presenter's start and stop calls reach the service
     * that owns it; it needs provideService, so a failed cast shows up here as well.
     */
    @Provides
    fun provideForegroundController(service: LocationForegroundService): ForegroundController = service

    @Provides
    fun provideLocationPresenter(impl: LocationPresenterImpl): LocationPresenter = impl

    /**
     * The method has no scope annotation, so each injection builds a new repository.
     */
    @Provides
    fun provideItemGateway(dao: TripDao, schedulers: SchedulerProvider): ItemGateway = GpsLocationRepository(dao, schedulers)

    @Provides
    fun provideGpsLocationSaver(impl: GpsLocationSaver.GpsLocationSaverImpl): GpsLocationSaver = impl

    @Provides
    fun provideGpsLocationBuilder(impl: GpsLocationBuilder.GpsLocationBuilderImpl): GpsLocationBuilder = impl

    @Provides
    fun provideFirstLocationProvider(impl: GpsFirstLocationProvider.GpsFirstLocationProviderImpl): GpsFirstLocationProvider = impl

    @Provides
    fun provideTripCounter(tripTracker: TripTracker): TripCounter = tripTracker

    @Provides
    fun provideLocationUseCases(
        gpsLocationSaver: GpsLocationSaver,
        gpsLocationBuilder: GpsLocationBuilder,
        firstLocationProvider: GpsFirstLocationProvider,
        tripCounter: TripCounter
    ): LocationUseCases = LocationUseCasesImpl(gpsLocationSaver, gpsLocationBuilder, firstLocationProvider, tripCounter)

    /**
     * Holds the four constructor arguments and exposes them through the interface, with no logic
     * of its own.
     */
    class LocationUseCasesImpl(
        override val gpsLocationSaver: GpsLocationSaver,
        override val gpsLocationBuilder: GpsLocationBuilder,
        override val firstLocationProvider: GpsFirstLocationProvider,
        override val tripCounter: TripCounter
    ) : LocationUseCases
}
