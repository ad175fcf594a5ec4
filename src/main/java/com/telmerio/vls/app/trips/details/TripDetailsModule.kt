/*
 * Dagger module for the trip details screen. It reads the trip from the TripActivity intent and
 * wraps it in a TripItem, provides the activity itself as the TripDetailsView, and binds each
 * query interface to its implementation. The three bound queries are then gathered into one
 * TripUseCasesHolder, which is exposed as a single TripUseCaseProvider.
 */
package com.telmerio.vls.app.trips.details

import app.bundle.trip
import app.trip.query.RewardsConfigurationQuery
import app.trip.query.TripGeoJsonQuery
import app.trip.query.TripItemsQuery
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.cyclocity.vls.domain.trips.details.usecase.impl.LoadDataUseCaseImpl
import dagger.Module
import dagger.Provides
import trips.RewardsConfigurationSource
import trips.TripTraceSource

@Module(includes = [])
@Suppress("UNUSED")
class TripDetailsModule {

    @Provides
    fun provideTripItem(activity: TripActivity): TripItem {
        // The intent's trip is cast to Trip, so a null or non-Trip value throws here; the other
        // three TripItem arguments start as null.
        return TripItem(activity.intent.trip as Trip, null, null, null)
    }

    @Provides
    fun provideTripUseCases(
        loadData: TripItemsQuery,
        loadRewardConfigurations: RewardsConfigurationQuery,
        getTripRoute: TripGeoJsonQuery,
    ): TripUseCaseProvider {
        // loadData is passed by position and the other two by name; the holder just returns them
        // through its getters.
        return TripUseCasesHolder(
            loadData,
            loadRewardConfigurations = loadRewardConfigurations,
            tripRoute = getTripRoute
        )
    }

    @Provides
    fun provideTripDetailsView(activity: TripActivity): TripDetailsView {
        // Compiles only because TripActivity implements TripDetailsView, since it is returned
        // without a cast.
        return activity
    }

    @Provides
    fun providePresenter(presenter: TripDetailsPresenterImpl): TripDetailsPresenter = presenter

    @Provides
    fun bindLoadDataUseCase(impl: LoadDataUseCaseImpl): TripItemsQuery = impl

    @Provides
    fun bindLoadRewardConfigurationsUseCase(impl: RewardsConfigurationSource): RewardsConfigurationQuery = impl

    @Provides
    fun bindTripRouteUseCase(impl: TripTraceSource): TripGeoJsonQuery = impl

    /**
     * Each getter returns its constructor argument unchanged.
     */
    class TripUseCasesHolder(private val loadData: TripItemsQuery,
                             private val loadRewardConfigurations: RewardsConfigurationQuery,
                             private val tripRoute: TripGeoJsonQuery) : TripUseCaseProvider {

        override val loadDataUseCase: TripItemsQuery
            get() = loadData

        override val loadRewardConfigurationsUseCase: RewardsConfigurationQuery
            get() = loadRewardConfigurations

        override val tripRouteUseCase: TripGeoJsonQuery
            get() = tripRoute
    }
}
