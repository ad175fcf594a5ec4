/*
 * Presenter for the itinerary screen that keeps the current departure and arrival points and
 * drives the view. It redraws the route on lifecycle start and whenever either point changes. When
 * a location is selected, it replaces any my-location endpoint with that location and checks the
 * straight-line distance. It then either reports that the points are too far apart or loads
 * itineraries asynchronously and shows empty, results or an error. Subscriptions are collected in
 * compositeDisposable, and the lifecycle observer forwards stop events to onStop.
 */
package itinerary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.vls.app.map.model.MapItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import app.itinerary2.GetItineraries
import javax.inject.Inject
import javax.inject.Named
import location2.DistanceCalculator
import app.places.PlaceMapper
import session.SchedulerProvider

class ItineraryPresenter @Inject constructor(
      val useCases: ItineraryLoaderProvider,
      val view: ItineraryView,
      @param:Named("departure") var departure: MapItem,
      @param:Named("arrival") var arrival: MapItem,
      private val schedulers: SchedulerProvider
) : MapSelectionListener, LifecycleEventObserver {

    /**
     * Gathers the loader subscriptions so they can be disposed together; the property overrides
     * one declared in a supertype.
     */
    override val compositeDisposable = CompositeDisposable()

    override fun onStart2() {
        view.drawRoute(departure, arrival)
    }

    override fun onLocationSelected(position: MapItem.MyLocation?) {
        view.showProgress()
        // This must run before the distance is computed, or the check would use a stale
        // my-location item.
        replaceMyLocation(position)
        val departureLatLng = PlaceMapper.latLngToLocation(departure.position)
        val arrivalLatLng = PlaceMapper.latLngToLocation(arrival.position)
        // The distance is in meters and the limit below is 50,000 m, so for example 50,001 m shows
        // the too-far state without any request.
        val distance = DistanceCalculator.distanceMeters(departureLatLng, arrivalLatLng)
        // No itinerary is searched for points more than 50 km apart
        if (distance > 50f * 1000) {
            view.showTooFar()
            view.hideProgress()
        } else {
            // Results are observed on the single scheduler. doFinally hides the progress after
            // success, after an error and on disposal.
            useCases.loader.executeAsync(GetItineraries.Input(departureLatLng, arrivalLatLng))
                  .observeOn(schedulers.singleScheduler())
                  .doFinally { view.hideProgress() }
                  .subscribe(Consumer { itineraries ->
                      if (itineraries.isEmpty()) {
                          view.showEmpty()
                      } else {
                          view.showItineraries(itineraries)
                      }
                  }, view::showError).addTo(compositeDisposable)
        }
    }

    override fun onArrivalSelected(position: MapItem) {
        arrival = position
        view.drawRoute(departure, arrival)
    }

    override fun onDepartureSelected(position: MapItem) {
        departure = position
        view.drawRoute(departure, arrival)
    }

    /**
     * Only endpoints that are my-location items are replaced. A null location leaves both
     * unchanged, and if both endpoints are my-location items they both get the same location.
     */
    fun replaceMyLocation(location: MapItem.MyLocation?) {
        if (departure is MapItem.MyLocation && location != null) {
            departure = location
        }
        if (arrival is MapItem.MyLocation && location != null) {
            arrival = location
        }
    }

    /**
     * Only start and stop are handled: start redraws the route and stop goes to onStop, while
     * every other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }
}
