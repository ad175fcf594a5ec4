/*
 * Drives the favorites screen. On start it loads the account's stations and hands them to the
 * view, and on request it deletes one bookmark and removes that row. Both calls observe on the
 * single scheduler and add their subscriptions to one CompositeDisposable. The lifecycle observer
 * forwards only ON_STOP, to onStop.
 */
package com.telmerio.vls.app.account.favorite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.Installation
import session.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import bookmarks.AccountOpenDataStationsUseCase
import bookmarks.BookmarkStationUseCase
import java.util.UUID
import javax.inject.Inject

class FavoritesStationsPresenterImpl @Inject constructor(
    val view: FavoritesStationsView,
    val useCases: FavoritesUseCases,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : FavoritesStationsPresenter, LifecycleEventObserver {

    /**
     * Holds every subscription from loading and deletion, so they can be disposed together.
     */
    override val compositeDisposable = CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    override fun onStart2() {
        loadStations()
     }

    private fun loadStations() {
        // The installation id is cast to UUID to build the input. On success the list goes to
        // showStations, and any error goes to showLoadError, both delivered on the single
        // scheduler.
        useCases.allStationsUseCase.executeAsync(AccountOpenDataStationsUseCase.AccountOpenDataInput(accountManager.id as UUID))
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showLoadingProgress() }
            .subscribe(
                { stations -> view.showStations(stations)},
                { throwable -> view.showLoadError(throwable) }
            )
            .addTo(compositeDisposable)

    }

    /**
     * position is the row index given at call time, and that row is removed only after the
     * deletion succeeds. doFinally hides the progress after success, error or disposal.
     */
    override fun deleteBookmark(id: Long, position: Int) {
        useCases.deleteBookmarksUseCase.executeAsync(BookmarkStationUseCase.BookmarkStationInput(
            accountId = accountManager.id as UUID,
            stationId = id
        )).observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally{ view.hideProgress() }
            .subscribe( { view.removeStationAt(position) } ) { view.showDeleteError(it) }
            .addTo(compositeDisposable)
    }

}
