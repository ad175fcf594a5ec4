/*
 * Wires the favorites screen. The activity serves as the view, the two bookmark use cases from the
 * repository module are bundled into one FavoritesUseCases, and the presenter interface resolves
 * to FavoritesStationsPresenterImpl.
 */
package com.telmerio.vls.app.account.favorite

import dagger.Module
import dagger.Provides
import bookmarks.AccountOpenDataStationsUseCase
import bookmarks.BookmarkStationUseCase

@Module(
    includes = [ FavoritesRepositoryModule::class]
)
class FavoritesModule {
    @Provides
    fun provideView(activity: FavoritesStationsActivity): FavoritesStationsView = activity

    /**
     * A plain holder that lets the presenter receive both use cases as a single dependency.
     */
    class FavoritesUseCasesImpl(
        override val allStationsUseCase: AccountOpenDataStationsUseCase,
        override val deleteBookmarksUseCase: BookmarkStationUseCase
    ) : FavoritesUseCases

    @Provides
    fun provideUseCases(
        getAllStations: AccountOpenDataStationsUseCase,
        deleteStationBookmarks: BookmarkStationUseCase) : FavoritesUseCases = FavoritesUseCasesImpl(getAllStations, deleteStationBookmarks)

    @Provides
    fun provideFavoritesPresenter(impl: FavoritesStationsPresenterImpl) : FavoritesStationsPresenter = impl
}
