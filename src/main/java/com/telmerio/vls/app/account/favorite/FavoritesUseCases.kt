/*
 * Bundles the station-loading and bookmark-deletion use cases that the presenter needs.
 */
package com.telmerio.vls.app.account.favorite

import bookmarks.AccountOpenDataStationsUseCase
import bookmarks.BookmarkStationUseCase

interface FavoritesUseCases {
    val allStationsUseCase : AccountOpenDataStationsUseCase
    val deleteBookmarksUseCase : BookmarkStationUseCase
}
