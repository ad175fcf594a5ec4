/*
 * Drives the trip details screen: on start it shows the trip item it was given, then fetches the
 * trip's route, draws it, and refetches the trip item, replacing the held copy with the fresh one.
 * Each request runs on the single scheduler, shows the loading bar on subscribe and restores the
 * content when it ends. Every subscription is added to one shared CompositeDisposable. Reward
 * configurations load separately through loadDetails, and the lifecycle callback forwards only the
 * stop event.
 */
package com.telmerio.vls.app.trips.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import com.google.android.gms.maps.model.LatLng
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import app.trip.query.TripGeoJsonQuery
import app.trip.query.TripItemsQuery
import session.Installation
import session.SchedulerProvider

class TripDetailsPresenterImpl @Inject constructor(
    private val view: TripDetailsView,
    private val useCases: TripUseCaseProvider,
    var tripItem: TripItem,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : TripDetailsPresenter, LifecycleEventObserver {

    private val disposable = CompositeDisposable()

    val disposables: CompositeDisposable get() = disposable
    override fun compositeDisposable() = disposables

    override val currentView: TripDetailsView get() = view

    override val currentUseCases: TripUseCaseProvider get() = useCases

    override fun onStart() {
        currentView.showTripItem(tripItem)
        loadRoute()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Get the route information and its features, show the route,
     * then reload the trip item.
     */
    override fun loadRoute() {
        // The cast throws ClassCastException if the installation id is not a UUID, before any
        // request is built; the trip id cast below follows the same rule.
        val accountId = accountManager.id as UUID

        currentUseCases.tripRouteUseCase.executeAsync(
            TripGeoJsonQuery.Input(accountId, tripItem.trip.id as UUID)
        )
            .subscribeOn(schedulers.singleScheduler)
            .doOnSubscribe { currentView.showLoadingBar() }
            .doFinally { currentView.showContent() }
            .subscribe({
                // GeoJSON stores each position as [longitude, latitude], so the pair is swapped
                // for LatLng, and only the first feature's line is drawn. The trip item reload
                // starts only once the route has arrived, so the two requests run one after the
                // other.
                val path = it.featureCollection.first().geometry.coordinates.map { c -> LatLng(c[1], c[0]) }
                currentView.showRoute(path)
                loadTripItem()
            }, {
                if (it is RetrofitApiException) {
                    // No route from the API: still reload the trip item
                    loadTripItem()
                } else {
                    // Any other failure ends the chain here, so the trip item is not reloaded.
                    currentView.showError(it)
                }
            })
            .addTo(disposables)
    }

    override fun loadTripItem() {
        val accountId = accountManager.id as UUID

        // The query gets the trip held now, and the result replaces tripItem, so later loadRoute,
        // loadTripItem and onRefresh calls work on the refreshed copy.
        currentUseCases.loadDataUseCase.executeAsync(TripItemsQuery.Input(accountId, tripItem.trip))
            .subscribeOn(schedulers.singleScheduler)
            .doOnSubscribe { currentView.showLoadingBar() }
            .doFinally { currentView.showContent() }
            .subscribe(
                { tripItem ->
                    this.tripItem = tripItem
                    currentView.showTripItem(tripItem)
                },
                { currentView.showError(it) }
            ).addTo(disposables)
    }

    override fun onRefresh() {
        currentView.showCurrentTrip(tripItem)
    }

    override fun loadDetails() {
        currentUseCases.loadRewardConfigurationsUseCase
            .load()
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { currentView.showLoadingBar() }
            .doFinally { currentView.showContent() }
            .subscribe({
                currentView.showRewardConfigurations(it)
            }, {
                currentView.showInfoError(it)
            })
            .addTo(disposables)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_STOP is forwarded; every other event is ignored.
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

}

/**
 * Maps load() onto get() for the rewards configuration query.
 */
private fun app.trip.query.RewardsConfigurationQuery.load() = get()
