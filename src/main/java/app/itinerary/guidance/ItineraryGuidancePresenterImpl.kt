/*
 * Presenter for itinerary guidance that turns view actions into ItineraryGuidanceView calls,
 * either directly or after an asynchronous use case finishes. Both asynchronous paths subscribe to
 * a use case and send success to a view method and failure to a dedicated error consumer. They add
 * the subscription to the one CompositeDisposable exposed as compositeDisposable. Lifecycle events
 * decide when viewDispose is called.
 */
package app.itinerary.guidance

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.itinerary2.GetItineraries
import app.itinerary2.GetNavigationInfo
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import javax.inject.Named
import location2.DistanceCalculator
import session.SchedulerProvider

internal class ItineraryGuidancePresenterImpl @Inject constructor(
        val useCases: ItineraryUseCases,
        val view: ItineraryGuidanceView,
        @param:Named("itinerary") val itinerary: Itinerary,
        private val schedulers: SchedulerProvider): ItineraryGuidancePresenter, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    override val compositeDisposable: CompositeDisposable
        get() = disposables

    override fun stopGuidance() {
        view.onGuidanceStopped()
    }

    override fun startGuidance() {
        view.showGuidance(itinerary)
    }

    /**
     * The parameter shadows the injected itinerary property, so the bounds, destination and type
     * used below all come from the argument.
     */
    override fun findMatchingItinerary(itinerary: Itinerary, userPosition: Location) {
        val itineraryBounds = itinerary.bounds
        val destination = itineraryBounds.destination
        val distance = DistanceCalculator.distanceMeters(userPosition, destination)
        // Distances above 50000 meters stop here: a user 60000 m from the destination gets
        // showTooFarFromItinerary, while one 12000 m away goes on to a route search from the
        // current position to that destination.
        if (distance > 50000) {
            view.showTooFarFromItinerary()
        } else {
            useCases.loadItineraries.executeAsync(GetItineraries.Input(userPosition, destination))
                    .subscribe(Consumer { itineraries ->
                        val bestItinerary = itineraries.firstOrNull {
                            it.type == itinerary.type
                        }

                        if (bestItinerary == null) {
                            view.showNoItineraryFound()
                        } else {
                            view.showAlternativeItinerary(bestItinerary, userPosition)
                        }
                    }, ItineraryErrorHandler(view))
                    .addTo(compositeDisposable)
        }
    }

    override fun onClose() {
        view.showClosed()
    }

    /**
     * Unlike findMatchingItinerary, this uses the injected itinerary from the intent, paired with
     * the given location.
     */
    override fun fetchNavigationInfo(userLocation: Location) {
        useCases.loadNavigationInfo.executeAsync(GetNavigationInfo.Input(itinerary, userLocation))
                .subscribe(Consumer {
                    view.showNavigationInfo(it, userLocation)
                }, NavigationErrorHandler(view))
                .addTo(compositeDisposable)
    }

    override fun onStart2() {
        // View started
    }

    /**
     * Receives events only while registered on a Lifecycle; ON_STOP calls viewDispose, and every
     * event other than ON_START and ON_STOP is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_STOP -> viewDispose()
            else -> {}
        }
    }

    /**
     * Itinerary search failures go to showItineraryError, whereas navigation info failures go
     * through NavigationErrorHandler to showError.
     */
    private class ItineraryErrorHandler(private val view: ItineraryGuidanceView): Consumer<Throwable> {
        override fun accept(error: Throwable) {
            handleError(error)
        }

        private fun handleError(error: Throwable) {
            view.showItineraryError(error)
        }
    }

    private class NavigationErrorHandler(private val view: ItineraryGuidanceView): Consumer<Throwable> {
        override fun accept(error: Throwable) {
            handleError(error)
        }

        private fun handleError(error: Throwable) {
            view.showError(error)
        }
    }
}
