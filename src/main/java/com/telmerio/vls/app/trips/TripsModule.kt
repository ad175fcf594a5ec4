/*
 * Dagger module that wires the trips screen. TripsFragment serves as TripsView, TripsPresenter2 as
 * TripsPresenter and TripListImpl as TripsQuery. That query is wrapped in LoadTripsProviderImpl to
 * serve as LoadTripsProvider.
 */
package com.telmerio.vls.app.trips

import dagger.Module
import dagger.Provides
import app.trips2.TripListImpl
import app.trip.TripsQuery

@Module
class TripsModule {

    @Provides
    fun provideTripsView(fragment: TripsFragment): TripsView = fragment

    @Provides
    fun bindPresenter(impl: TripsPresenter2): TripsPresenter = impl

    @Provides
    fun bindLoadTrips(impl: TripListImpl): TripsQuery = impl

    @Provides
    fun provideLoadTripsProvider(loadTrips: TripsQuery): LoadTripsProvider = LoadTripsProviderImpl(loadTrips)

    class LoadTripsProviderImpl(override val loadTrips: TripsQuery) : LoadTripsProvider
}
