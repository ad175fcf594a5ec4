/*
 * Binds the two bookmark use case interfaces to their nested Impl classes, which Dagger must be
 * able to construct through their own injections.
 */
package com.telmerio.vls.app.account.favorite

import dagger.Module
import dagger.Provides
import bookmarks.AccountOpenDataStationsUseCase
import bookmarks.BookmarkStationUseCase

@Module
object FavoritesRepositoryModule {
    @Provides
    fun provideGetAllStationsUseCase(impl: AccountOpenDataStationsUseCase.AccountOpenDataStationsUseCaseImpl): AccountOpenDataStationsUseCase = impl

    @Provides
    fun provideDeleteStationBookmarks(impl: BookmarkStationUseCase.BookmarkStationUseCaseImpl): BookmarkStationUseCase = impl
}
