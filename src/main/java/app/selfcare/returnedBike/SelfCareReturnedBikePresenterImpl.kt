/*
 * Presenter for reporting a bike as returned to a station. It loads open data stations for the
 * view and finds the station nearest to the user's streamed location. It submits a returned-bike
 * self-care case built from the trip and a chosen station. Each asynchronous chain is observed on
 * the single scheduler and added to the shared CompositeDisposable, and an ON_STOP lifecycle event
 * calls onStop.
 */
package app.selfcare.returnedBike

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.usecase.RefreshData
import app.usecase2.SelfCareCaseCreation
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseReturnedBike
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.UUID
import javax.inject.Inject
import location2.DistanceCalculator
import session.Installation
import session.SchedulerProvider

internal class SelfCareReturnedBikePresenterImpl @Inject constructor(
        val view: SelfCareReturnedBikeView,
        val useCases: SelfCareReturnedBikeUseCases,
        private val schedulers: SchedulerProvider,
        private val accountManager: Installation
        ): SelfCareReturnedBikePresenter, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    override val compositeDisposable: CompositeDisposable
        get() = disposables

    override fun loadStations() {
        useCases.loadOpenDataUseCase.executeAsync(RefreshData.Input(false, false))
                .observeOn(schedulers.singleScheduler())
                .doOnSubscribe {
                    view.showLoading()
                }
                .doFinally {
                    view.hideLoading()
                }
                .subscribe(Consumer {
                    view.showStations(it.stations)
                }, StationsErrorHandler(view))
                .addTo(compositeDisposable)
    }

    override fun submitReturnedBike(trip: Trip?, station: OpenDataStation?) {
        val tripId = trip?.id
        val subscriptionId = trip?.subscriptionId

        // Any missing piece, whether a null trip, trip id, subscription id or station, gives the
        // untyped showSelfCareError and sends nothing.
        if (tripId == null || subscriptionId == null || station == null) {
            view.showSelfCareError()
        } else {

            val selfCareCase = SelfCareCreateCaseReturnedBike(tripId, station.number, subscriptionId)

            useCases.sendSelfCareUseCase.executeAsync(SelfCareCaseCreation.Input(accountManager.id as UUID, selfCareCase))
                    .observeOn(schedulers.singleScheduler())
                    .doOnSubscribe {
                        view.showCaseSubmitted()
                    }.subscribe(
                        Consumer {
                            // The checks run in this order, so an incident_type entry wins even if
                            // isInError is also set. Its value must be a String that exactly names
                            // an IncidentType constant, or the cast or valueOf throws. Without
                            // that entry, isInError gives the untyped error and any other result
                            // gives showGenericError.
                            if (it.results.containsKey("incident_type")) {
                                view.showSelfCareError(SelfCareCreateCaseReturnedBike.IncidentType.valueOf(it.results.getValue("incident_type") as String))
                            } else if (it.isInError) {
                                view.showSelfCareError()
                            } else {
                                view.showGenericError()
                            }
                        },
                        Consumer { _ ->
                            view.showSelfCareError()
                        }
                    ).addTo(compositeDisposable)
        }
    }

    override fun onReturnBike() {

        if (view.isLocationEnabled()) {

            view.getLocationStream()
                    .observeOn(schedulers.singleScheduler())
                    .doOnSubscribe {
                        view.showLoading()
                    }
                    .doFinally {
                        view.hideLoading()
                    }
                    .subscribe({
                        // Runs for every location the stream emits; let returns Unit, so the elvis
                        // branch fires only when findNearestStation returns null.
                        findNearestStation(it)?.let(view::showNearestStation) ?: view.showNoStationFound()
                    }, {
                        // No location (permission refused, no fix in time) says the location is unavailable.
                        view.showNoStationFound()
                    }).addTo(compositeDisposable)
        } else {
            view.showLocationDisabled()
        }
    }

    private fun findNearestStation(location: Location): OpenDataStation? {
        // Calls getOutput() synchronously instead of executing the use case. minByOrNull returns
        // null for an empty list and keeps the first of equally near stations: stations at 300 m
        // and 120 m give the 120 m one.
        return useCases.loadOpenDataUseCase.getOutput().stations.minByOrNull {
            DistanceCalculator.distanceMeters(location, it.location)
        }
    }

    /**
     * Only ON_STOP is acted on; unlike the itinerary presenter, this one ignores ON_START.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    /**
     * Station load failures are passed on to showError with their cause.
     */
    private class StationsErrorHandler(private val view: SelfCareReturnedBikeView): Consumer<Throwable> {
        override fun accept(error: Throwable) {
            handleError(error)
        }

        private fun handleError(error: Throwable) {
            view.showError(error)
        }
    }
}
