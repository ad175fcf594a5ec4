/*
 * Dagger bindings for the developer GPS screen. They bind the activity as the view, and the
 * concrete presenter and location provider to their interfaces. They also wrap the provider in the
 * use-case holder that the presenter reads. Every method except the repository one returns or
 * wraps what Dagger passes in; the repository is built from a DAO and schedulers.
 */
package com.telmerio.vls.app.location.developer

import app.data.dao.TripDao
import app.gps.GpsAllLocationsProvider
import app.repository.GpsLocationRepository
import dagger.Module
import dagger.Provides
import gateway.ItemGateway
import session.SchedulerProvider

@Module
class GpsLocationModule {

    @Provides
    fun provideGpsLocationRepository(dao: TripDao, schedulers: SchedulerProvider): ItemGateway {
        return GpsLocationRepository(dao, schedulers)
    }

    @Provides
    fun provideGpsLocationsUseCase(impl: GpsAllLocationsProvider.GpsAllLocationsProviderImpl): GpsAllLocationsProvider {
        return impl
    }

    @Provides
    fun provideUseCasesProvider(getGPSLocations: GpsAllLocationsProvider): GpsLocationUseCasesProvider {
        // The anonymous object returns the same injected provider on every read of gpsLocations.
        return object : GpsLocationUseCasesProvider {
            override val gpsLocations: GpsAllLocationsProvider
                get() = getGPSLocations
        }
    }

    @Provides
    fun provideView(activity: GPSLocationDeveloperActivity): GpsLocationView {
        // Needs the activity in the graph; GpsActivityCaster supplies it by casting the injected
        // Activity, which throws if the host is another activity type.
        return activity
    }

    @Provides
    fun providePresenter(presenter: GpsLocationPresenterImpl): GpsLocationPresenter {
        return presenter
    }
}
