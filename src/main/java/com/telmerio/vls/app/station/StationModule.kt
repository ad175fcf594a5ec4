/*
 * Wires the station screen for Dagger. It binds the activity to the contract the presenter calls
 * and binds StationPresenter as StationView. It picks the concrete release and booking use cases
 * and bundles seven use cases into one StationComponent. The OpenDataStation comes from the
 * launching intent, so the activity must be started with station details attached.
 */
package com.telmerio.vls.app.station

import account.AccountEditor
import app.bundle.stationDetail
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import queries.OfferQuery
import bike.booking.BikeBookingUseCase
import bike.booking.BookmarkStation
import bike.booking.LoadAccount
import bike.booking.ReleaseBikeUseCase
import bike.booking.StationBikesUseCase
import dagger.Module
import dagger.Provides

@Module
class StationModule {

    /**
     * loadData comes from an activity-scoped binding, so the bundle shares the screen's single
     * LoadAccount.
     */
    @Provides
    fun provideDependencies(
        authenticate: AccountEditor,
        loadData: LoadAccount,
        loadStation: StationBikesUseCase,
        bookmark: BookmarkStation,
        releaseBike: ReleaseBikeUseCase,
        bookBike: BikeBookingUseCase,
        getOffer: OfferQuery
    ): StationComponent {
        return StationDependencies(
            authenticate,
            loadData,
            loadStation,
            bookmark,
            releaseBike,
            bookBike,
            getOffer
        )
    }

    /**
     * Only stores its constructor arguments and adds no behaviour.
     */
    class StationDependencies(
        override val authenticate: AccountEditor,
        override val loadData: LoadAccount,
        override val loadStation: StationBikesUseCase,
        override val bookmark: BookmarkStation,
        override val releaseBike: ReleaseBikeUseCase,
        override val bookBike: BikeBookingUseCase,
        override val getOffer: OfferQuery
    ) : StationComponent

    /**
     * The activity itself is the contract, so calls on it land on the screen.
     */
    @Provides
    fun provideView(activity: StationActivity): StationPresenterContract = activity

    @Provides
    fun provideReleaseBike(impl: ReleaseBikeUseCase.ReleaseBikeUseCaseImpl): ReleaseBikeUseCase = impl

    @Provides
    fun provideBookBike(impl: BikeBookingUseCase.RealBikeBooking): BikeBookingUseCase = impl

    @Provides
    fun providePresenter(impl: StationPresenter): StationView = impl

    // The station is read from the intent that started the activity
    @Provides
    fun provideOpenDataStation(activity: StationActivity): OpenDataStation {
        val intent = activity.intent
        // The cast throws if the value is missing or of another type.
        return intent.stationDetail as OpenDataStation
    }
}
