/*
 * Loads the trips for the current installation's account and sends them to a TripsView. onStart2
 * calls loadTrips, which subscribes to the trips query and hands each emitted list or error to one
 * of two small consumers. Subscriptions are kept in compositeDisposable. As a lifecycle observer
 * it acts only on ON_STOP, by calling onStop.
 */
package com.telmerio.vls.app.trips

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.trip.TripsQuery
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import session.Installation
import session.SchedulerProvider

class TripsPresenter2 @Inject constructor(
    val view: TripsView,
    val useCases: LoadTripsProvider,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : TripsPresenter, LifecycleEventObserver {

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()


    override fun onStart2() {
        loadTrips()
    }

    fun loadTrips() {
        // With no account id the whole load is skipped, so the view gets no loading state and no
        // error.
        accountManager.id?.let { accountId ->

            val tripsFlowable = useCases.loadTrips.execute(TripsQuery.Input(accountId))
                .observeOn(schedulers.singleScheduler)
                .doOnSubscribe { view.showLoading() }

            // Lists and errors reach the consumers on singleScheduler, and the view is told to
            // show loading as soon as this subscription is made.
            val disposable = tripsFlowable
                .subscribe(
                    TripsLoadConsumer(view),
                    TripsErrorConsumer(view)
                )

            // Each call adds one more subscription and this method never disposes earlier ones, so
            // calling onStart2 again starts another load alongside them.
            disposable.addTo(compositeDisposable)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_STOP is handled; every other event is ignored.
            Lifecycle.Event.ON_STOP -> {
                onStop()
            }
            else -> {
                // Nothing
            }
        }
    }

    private
    /**
     * Forwards each emitted list to the view; a Flowable may emit several times per subscription.
     */
    class TripsLoadConsumer(private val view: TripsView) : Consumer<List<Trip>> {
        override fun accept(t: List<Trip>) {
            view.showTrips(t)
        }
    }

    private
    class TripsErrorConsumer(private val view: TripsView) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            view.showError(t)
        }
    }
}
