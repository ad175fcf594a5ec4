/*
 * Runs one statistics load at a time for the view. loadStatistics builds a GetStatistics.Input for
 * every statistic type and disposes any earlier load. It shows loading on subscribe and sends the
 * list or the error to the view through two consumers. As a lifecycle observer, it disposes the
 * current load on ON_STOP.
 */
package com.telmerio.vls.app.statistics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import statistics.GetStatistics
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import session.Installation
import session.SchedulerProvider
import java.util.Date
import java.util.UUID
import javax.inject.Inject

class StatisticsPresenterImpl @Inject constructor(
    val view: StatisticsView,
    val useCases: StatisticsUseCases,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider,
) : StatisticsPresenter, LifecycleEventObserver {

    /**
     * The load in flight, if any; each subscription is also added to the bag below.
     */
    private var disposable: Disposable? = null
    private val disposables = DisposableBag()

    override fun compositeDisposable(): DisposableBag {
        return disposables
    }

    override fun onStart2() {
    }

    override fun onStop() {
        super.onStop()
        // Cancels the current load so no result reaches a stopped view.
        disposable?.dispose()
    }

    override fun loadStatistics(period: Statistics.Period, startDate: Date, endDate: Date) {
        // The as cast throws if the id is null or not a UUID.
        val userId = accountManager.id as UUID
        // True when the range ends now or later.
        val atLeastLastBillingPeriod = endDate >= Date()
        val input = GetStatistics.Input(
            userId,
            startDate,
            endDate,
            period,
            Statistics.Type.entries.toList(),
            atLeastLastBillingPeriod
        )

        // Disposing the earlier load stops an older result from reaching the view after a newer
        // request.
        disposable?.dispose()
        disposable = useCases.loadStatistics.executeAsync(input)
            .doOnSubscribe {
                // Runs at subscription, before any result or error arrives.
                view.showLoading()
            }
            .subscribe(LoadStatisticsConsumer(view), LoadErrorConsumer(view))
            .addTo(compositeDisposable())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only start and stop events are handled.
        when (event) {
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    private class LoadStatisticsConsumer(private val view: StatisticsView) : Consumer<List<Statistics>> {
        override fun accept(t: List<Statistics>) {
            view.showStatistics(t)
        }
    }

    private class LoadErrorConsumer(private val view: StatisticsView) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            view.showError(t)
        }
    }
}
