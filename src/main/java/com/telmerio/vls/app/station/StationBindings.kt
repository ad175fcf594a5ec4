package com.telmerio.vls.app.station

import bike.booking.BookmarkStation
import bike.booking.LoadAccount
import bike.booking.StationBikesUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.scopes.ActivityScoped

/**
 * Binds each use-case interface to its concrete class.
 */
@Module
object StationBindings {

    @Provides
    fun provideBookmark(impl: BookmarkStation.RealBookmarkStation): BookmarkStation = impl


    /**
     * One per screen: the screen loads the account that booking and the bike list then read.
     */
    @Provides
    @ActivityScoped
    fun provideLoadData(impl: LoadAccount.RealLoadAccount): LoadAccount = impl


    @Provides
    fun provideLoadStation(impl: StationBikesUseCase.StationBikesUseCaseImpl): StationBikesUseCase = impl
}
