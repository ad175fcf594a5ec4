/*
 * Presenter for an itinerary screen: it holds a departure and an arrival item, redraws the route
 * in the view whenever either changes or the screen starts, and asks use cases for bike
 * itineraries and their instructions. Lifecycle events from an observed owner drive onStart and
 * onStop. Each request runs on the io scheduler and hides loading when it ends, and its
 * subscription joins the shared disposables.
 */
package com.telmerio.vls.app.itinerary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import location2.DistanceCalculator
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import pd.TransportMode
import sg.ItineraryContract
import vc.InstructionsRequest
import vc.ItinerariesRequest
import wg.Item
import wg.Item.Place
import xb.CoordinateConverter

class ItineraryPresenter @Inject constructor(
    val useCases: ItineraryContract.UseCases,
    val view: ItineraryContract.View,
    @Named("departure") var departureItem: Item,
    @Named("arrival") var arrivalItem: Item,
    private val schedulers: SchedulerProvider
) : ItineraryContract.Presenter, LifecycleEventObserver {

    /**
     * Every subscription from loadItineraries and loadInstructions is added here, so disposing
     * this container cancels requests still in flight.
     */
    override val disposables = CompositeDisposable()

    override fun onStart() {
        // Runs each time ON_START arrives through onStateChanged, redrawing the route with
        // whatever pair is stored at that moment.
        view.updateRoute(departureItem, arrivalItem)
    }

    /**
     * Replace departure and / or arrival item by a place
     */
    fun updateItemPlace(place: Place?) {
        // Each side is replaced only while it currently holds a Place. A null place leaves both
        // sides unchanged.
        if (departureItem is Place && place != null) {
            departureItem = place
        }

        if (arrivalItem is Place && place != null) {
            arrivalItem = place
        }
    }

    override fun loadItineraries(place: Place?) {
        view.clearMap()
        // The substitution happens before positions are read, so a passed place becomes the
        // requested endpoint; with null, the stored items are used as they are.
        updateItemPlace(place)

        val departure = CoordinateConverter.toCoordinate(departureItem.position)
        val arrival = CoordinateConverter.toCoordinate(arrivalItem.position)

        // Itineraries beyond this distance are not requested
        if (DistanceCalculator.distance(departure, arrival) > 50000f) {
            // On this path no use case runs and nothing is added to disposables; the view only
            // gets the error and has loading hidden.
            view.showTooFarError()
            view.hideLoading()
            return
        }

        // doFinally hides loading after either success or error, and an empty result goes to the
        // empty state instead of the error dialog.
        useCases.loadItineraries
            .exec(ItinerariesRequest(departure, arrival, TransportMode.BIKE))
            .subscribeOn(schedulers.io())
            .doFinally { view.hideLoading() }
            .subscribe(
                { itineraries ->
                    if (itineraries.isEmpty())
                        view.showEmptyState()
                    else
                        view.showItineraries(itineraries)
                },
                { view.showErrorDialog(it) }
            ).addTo(disposables)
    }

    override fun onDepartureChanged(item: Item) {
        // Unlike updateItemPlace, this replaces departure whatever its current kind, and only
        // redraws the route; itineraries are not reloaded.
        departureItem = item
        view.updateRoute(departureItem, arrivalItem)
    }

    override fun onArrivalChanged(item: Item) {
        arrivalItem = item
        view.updateRoute(departureItem, arrivalItem)
    }

    override fun swapItems() {
        // tmp holds the old arrival, because the next assignment overwrites it before it is moved
        // to departure.
        val tmp = arrivalItem
        // With departure A and arrival B, this leaves departure B and arrival A before the redraw.
        arrivalItem = departureItem
        departureItem = tmp
        view.updateRoute(departureItem, arrivalItem)
    }

    override fun loadInstructions(itinerary: Itinerary) {
        // Only the itinerary's points are sent; showLoading fires on subscription, and doFinally
        // pairs it with hideLoading for both outcomes.
        useCases.loadInstructions
            .exec(InstructionsRequest(itinerary.points()))
            .subscribeOn(schedulers.io())
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe(
                { view.showInstructions(it) },
                { view.showItineraryInstructionsError(it) }
            ).addTo(disposables)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only START and STOP are forwarded. Other lifecycle events are ignored.
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }
}
