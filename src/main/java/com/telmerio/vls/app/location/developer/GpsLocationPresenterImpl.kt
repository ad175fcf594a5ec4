/*
 * Presenter that subscribes, on start, to the GPS location stream from the use-case provider. It
 * forwards each emitted list to the view and logs errors. The subscription is held in
 * compositeDisposable, which the Disposable interface exposes.
 */
package com.telmerio.vls.app.location.developer

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import session.SchedulerProvider
import timber.log.Timber
import io.reactivex.rxjava3.kotlin.addTo

/**
 * [GpsLocationPresenter] implementation
 */
class GpsLocationPresenterImpl @Inject constructor(
    val view: GpsLocationView,
    val useCases: GpsLocationUseCasesProvider,
    private val schedulers: SchedulerProvider
) : GpsLocationPresenter {

    override val compositeDisposable = CompositeDisposable()

    override fun onStart() {
        subscribeToGpsLocations()
    }

    fun subscribeToGpsLocations() {
        // Lists are observed on the single scheduler, so view.showGpsLocations runs there; each
        // call to onStart adds one more subscription.
        useCases.gpsLocations.get()
            .observeOn(schedulers.singleScheduler())
            .subscribe(Consumer { gpsLocations -> view.showGpsLocations(gpsLocations) }, GpsLocationErrorConsumer)
            .addTo(compositeDisposable)
    }

    /**
     * An error ends the Rx stream, so after this log line no further lists reach the view.
     */
    private object GpsLocationErrorConsumer: Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.tag("GPSLocationDeveloperActivity").e(e, "Error getting gps locations")
        }
    }
}
