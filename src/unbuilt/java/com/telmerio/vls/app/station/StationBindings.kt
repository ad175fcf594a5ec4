package com.telmerio.vls.app.station

import bike.booking.BookmarkStation
import bike.booking.LoadAccount
import bike.booking.StationBikesUseCase

/**
 * Binds each use-case interface to its concrete class.
 */
object StationBindings {

    fun provideBookmark(impl: BookmarkStation.RealBookmarkStation): BookmarkStation = impl


    fun provideLoadData(impl: LoadAccount.RealLoadAccount): LoadAccount = impl


    fun provideLoadStation(impl: StationBikesUseCase.StationBikesUseCaseImpl): StationBikesUseCase = impl
}
