/*
 * Drives the map search screen by loading the station list and favourite station ids, running
 * station autocomplete and place searches, and fetching details for a chosen place, and it passes
 * each result or error to the view. Every request follows one pattern: a use case emits, results
 * are observed on the single scheduler, loading may be shown on subscribe, progress is hidden in
 * doFinally, and the subscription joins the shared composite disposable. The station list from
 * loadFavorites is kept in a field and reused by later autocomplete queries. Lifecycle start and
 * stop events arrive through onStateChanged.
 */
package com.telmerio.vls.app.map.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import app.util2.DefaultLocationProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import io.reactivex.rxjava3.kotlin.addTo
import session.SchedulerProvider
import app.usecase.LoadPlaceDetails
import app.usecase.SearchPlaces
import app.usecase.SearchStations

class SearchPresenterImpl @Inject constructor(
    val view: SearchMapView,
    val useCases: SearchUseCases,
    private val schedulers: SchedulerProvider
) : SearchPresenter, LifecycleEventObserver {

    /**
     * Starts empty, so autocomplete queries issued before loadFavorites succeeds search no
     * stations. A successful load replaces the whole list.
     */
    private var stations: List<OpenDataStation> = listOf()
    /**
     * Holds every subscription made here. Disposing it cancels all pending requests, and their
     * doFinally steps still run.
     */
    private val disposables = CompositeDisposable()

    override val compositeDisposable: CompositeDisposable
        get() = disposables

    override fun loadFavorites() {
        useCases.loadStations
            .get()
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.hideLoading() }
            .subscribe(
                { stations = it
                    with(view) {
                        bindSearchInput()
                        // Re-runs the current query with loading false, so this refresh neither
                        // shows nor hides a spinner.
                        searchAutocomplete(getSearchText(), false)
                        onStationsLoadFinished()
                    }
                },
                {
                    // Runs on both the success and error paths, so the view learns the load ended
                    // either way.
                    view.onStationsLoadFinished()
                    view.showError(it)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun loadPlaceDetails(place: GooglePlace) {
        useCases.loadGooglePlaceDetail
            .executeAsync(LoadPlaceDetails.Input(place))
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .doFinally({ hideProgressAfterPlaceDetails() })
            .subscribe(PlaceDetailsConsumer(view), PlaceDetailsErrorConsumer(view)).addTo(compositeDisposable)
    }

    /**
     * The loading flag controls both ends of the indicator. When it is true, SearchLoadingConsumer
     * shows loading on subscribe and searchLoadFinished hides progress afterwards. When it is
     * false, neither happens. Results reach the view together with the original query.
     */
    override fun searchAutocomplete(query: String, loading: Boolean) {
        useCases.loadSearch
            .executeAsync(SearchStations.Input(query, stations))
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe(SearchLoadingConsumer(loading, this))
            .doFinally({ searchLoadFinished(loading) })
            .subscribe(
                { view.showStationResults(query, loading, it) },
                SearchErrorConsumer(view)
            )
            .addTo(compositeDisposable)
    }

    /**
     * Loads favourite station ids, not the station list, and the progress shown on subscribe is
     * hidden by hideProgressAfterFavorites whatever the outcome.
     */
    override fun startSession() {
        useCases.loadFavoriteStations
            .get()
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .doFinally({ hideProgressAfterFavorites() })
            .subscribe(StationIdsConsumer(view), StationsLoadErrorConsumer(view))
            .addTo(compositeDisposable)
    }

    fun refreshStations() {
        useCases.startAutocompleteSession.get()
    }

    private fun hideProgressAfterFavorites() {
        view.hideProgress()
    }

    private fun hideProgressAfterPlaceDetails() {
        view.hideProgress()
    }

    /**
     * Matches the check in the loading consumers, so progress is hidden only for requests that
     * showed it.
     */
    private fun searchLoadFinished(loading: Boolean) {
        if (loading) {
            view.hideProgress()
        }
    }

    override fun searchStations(query: String, location: Location?, loading: Boolean) {
        // Fall back to the default location when no location or a zero coordinate is given
        val searchLocation = if (location == null) {
            DefaultLocationProvider.defaultLocation
        } else {
            // One zero coordinate is enough, so a location of (48.85, 0.0) also falls back to the
            // default.
            if (location.latitude == 0.0 || location.longitude == 0.0) {
                DefaultLocationProvider.defaultLocation
            } else {
                location
            }
        }

        useCases.loadGooglePlaces
            .executeAsync(SearchPlaces.Input(query, 50000.0, searchLocation))
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe(PlacesLoadingConsumer(loading, this))
            .doFinally({ searchLoadFinished(loading) })
            .subscribe(
                {
                view.showGooglePlaces(loading, it)
            },
                PlacesSearchErrorConsumer(view)
            )
            .addTo(compositeDisposable)
    }

    override fun onStart() {
        refreshStations()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Only ON_START and ON_STOP are acted on, and every other event is ignored. ON_START leads to
     * refreshStations through onStart.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    /**
     * Reaches the view through the presenter and shows loading only when the request asked for it.
     */
    private class PlacesLoadingConsumer(val loading: Boolean,
                                        val presenter: SearchPresenterImpl
    ) : Consumer<Disposable> {
        override fun accept(it: Disposable) {
            if (loading) {
                presenter.view.showLoading()
            }
        }
    }

    private class SearchLoadingConsumer(
        private val loading: Boolean,
        private val presenter: SearchPresenterImpl
    ) :
        Consumer<Disposable> {
        override fun accept(it: Disposable) {
            if (loading) {
                presenter.view.showLoading()
            }
        }
    }

    private class SearchErrorConsumer(private val view: SearchMapView) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            view.showError(it)
        }
    }

    /**
     * Unlike the other error consumers, this one routes place search failures to showPlacesError.
     */
    private class PlacesSearchErrorConsumer(private val view: SearchMapView) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            view.showPlacesError(it)
        }
    }

    private class PlaceDetailsErrorConsumer(private val view: SearchMapView) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            view.showError(it)
        }
    }

    private class PlaceDetailsConsumer(private val view: SearchMapView) : Consumer<GooglePlaceDetails> {
        override fun accept(it: GooglePlaceDetails) {
            view.onPlaceDetailsLoaded(it)
        }
    }

    private class StationsLoadErrorConsumer(private val view: SearchMapView) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            view.showError(it)
        }
    }

    /**
     * Receives the favourite station ids emitted for startSession and hands them to the view.
     */
    private class StationIdsConsumer(private val view: SearchMapView) : Consumer<List<Long>> {
        override fun accept(it: List<Long>) {
            view.showFavoriteStations(it)
        }
    }
}

/**
 * Ends the wait for the station list, loaded or not.
 */
private fun SearchMapView.onStationsLoadFinished() = showLoadingError()
