package com.telmerio.vls.app.station

import account.AccountEditor
import bundle.getStationDetail
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import queries.OfferQuery
import bike.booking.BikeBookingUseCase
import bike.booking.BookmarkStation
import bike.booking.LoadAccount
import bike.booking.ReleaseBikeUseCase
import bike.booking.StationBikesUseCase

class StationModule {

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
     * Plain holder. provideDependencies passes arguments by position, and every parameter type
     * differs, so a wrong order fails to compile.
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
     * The activity itself is the contract, so StationActivity must implement
     * StationPresenterContract.
     */
    fun provideView(activity: StationActivity): StationPresenterContract = activity

    fun provideReleaseBike(impl: ReleaseBikeUseCase.RealBikeReleased): ReleaseBikeUseCase = impl

    fun provideBookBike(impl: BikeBookingUseCase.RealBikeBooking): BikeBookingUseCase = impl

    /**
     * StationPresenter is what callers receive as the StationView.
     */
    fun providePresenter(impl: StationPresenter): StationView = impl

    // The station is read from the intent that started the activity
    fun provideOpenDataStation(activity: StationActivity): OpenDataStation {
        val intent = activity.intent
        // Throws if the extra is null or not an OpenDataStation, so the activity must be started
        // with one.
        return intent.getStationDetail() as OpenDataStation
    }
}
