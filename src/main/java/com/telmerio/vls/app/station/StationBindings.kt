package com.telmerio.vls.app.station

import bike.booking.BookmarkStation
import bike.booking.LoadAccount
import bike.booking.StationBikesUseCase
import dagger.Module
import dagger.Provides

/**
 * Binds each use-case interface to its concrete class.
 */
@Module
object StationBindings {

    @Provides
    fun provideBookmark(impl: BookmarkStation.RealBookmarkStation): BookmarkStation = impl


    @Provides
    fun provideLoadData(impl: LoadAccount.RealLoadAccount): LoadAccount = impl


    @Provides
    fun provideLoadStation(impl: StationBikesUseCase.StationBikesUseCaseImpl): StationBikesUseCase = impl
}
