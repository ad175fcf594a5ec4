package com.telmerio.vls.app.location

import android.location.Location
import app.gps.GpsLocationSaver
import app.usecase.TripCounter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Date
import javax.inject.Inject
import location.GPSLocation as GpsLocation
import session.SchedulerProvider
import timber.log.Timber

/**
 * Records while a trip is ongoing. Points stored before that trip began belong to an earlier one
 * and are cleared first; points of this trip are kept, so a restarted service adds to them.
 */
class LocationPresenterImpl @Inject constructor(
    private val controller: ForegroundController,
    private val useCases: LocationUseCases,
    private val schedulers: SchedulerProvider
) : LocationPresenter {

    private val disposables = CompositeDisposable()
    override fun compositeDisposable() = disposables

    /**
     * Without an ongoing trip there is nothing to record, and the service stops.
     */
    override fun onStart() {
        useCases.tripCounter
            .execute(TripCounter.Input(withCounter = false, withDebounce = false))
            .firstOrError()
            .flatMapCompletable { clearEarlierTrace(it.trip.startDateTime) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({
                controller.startLocationUpdates()
            }, {
                Timber.e(it, "No ongoing trip to record")
                controller.stopForegroundService()
            })
            .addTo(disposables)
    }

    /**
     * An empty trace, or one that starts within the trip, is left as it is.
     */
    private fun clearEarlierTrace(tripStart: Date?): Completable {
        return useCases.firstLocationProvider.build()
            .firstElement()
            .onErrorComplete()
            .filter { tripStart != null && it.date.before(tripStart) }
            .flatMapCompletable { useCases.gpsLocationBuilder.build() }
    }

    override fun onLocationChanged(location: Location) {
        val point = GpsLocation(location.latitude, location.longitude, location.altitude, Date(location.time))
        // Saved in the order the fixes come; the store writes them on its own thread.
        Completable.defer { useCases.gpsLocationSaver.execute(GpsLocationSaver.Input(point)) }
            // Given the composite, the finished save leaves it again.
            .subscribe({}, { Timber.e(it, "GPS point not saved") }, disposables)
    }

    override fun onStop() {
        controller.stopLocationUpdates()
        disposables.clear()
    }
}
