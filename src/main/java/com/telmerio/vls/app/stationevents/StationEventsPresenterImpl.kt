/*
 * Loads station events page by page and fetches a single event's details, pushing each result to
 * the view. ON_START triggers loadNextPage. The paging state in currentPage and endReached is
 * advanced on success by EventsPageConsumer and stepped back on failure by doOnError. Every
 * subscription goes into disposables.
 */
package com.telmerio.vls.app.stationevents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.model2.Content
import app.model2.DisplayableEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.UUID
import javax.inject.Inject
import query.EventQuery
import query.ItineraryQuery
import session.SchedulerProvider

class StationEventsPresenterImpl @Inject constructor(
    val view: StationEventsView,
    val useCases: UseCases,
    private val schedulers: SchedulerProvider
) : StationEventsPresenter, LifecycleEventObserver {

    /**
     * Starts at -1 so that the first increment requests page 0.
     */
    private var currentPage: Int = -1

    /**
     * Once true, it is never reset in this class, and loadPage then sends no more requests.
     */
    private var endReached = false

    val disposables: CompositeDisposable = CompositeDisposable()
    override fun compositeDisposable() = disposables

    /**
     * As a nested class, it can write the presenter's private paging fields directly.
     */
    private class EventsPageConsumer(
        private val pageRequest: ItineraryQuery.Input,
        private val presenter: StationEventsPresenterImpl,
        private val pageIndex: Int
    ) : Consumer<List<DisplayableEvent>> {

        override fun accept(t: List<DisplayableEvent>) = onPageLoaded(t)

        private fun onPageLoaded(events: List<DisplayableEvent>) {
            // A page shorter than requested is the last one
            if (events.size < pageRequest.size) {
                // For example, with a request size of 20, a page of 7 events marks the end.
                presenter.endReached = true
            }

            // Confirms the page that loadNextPage already counted.
            presenter.currentPage = pageIndex
            presenter.view.showEvents(events)
        }
    }

    private fun loadPage(page: Int) {
        if (!endReached) {
            val pageRequest = ItineraryQuery.Input(page = page)
            useCases.activePage
                .executeAsync(pageRequest)
                .subscribeOn(schedulers.singleScheduler())
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .doOnError { currentPage = page - 1 }
                .subscribe(
                    EventsPageConsumer(pageRequest, this, page),
                    ErrorConsumer(view)
                )
                .addTo(disposables)
        }
    }

    override fun openEventDetails(id: UUID) {
        // Detail loads use a progress dialog and an error dialog, not the inline bar used for
        // pages.
        useCases.eventDetails
            .executeAsync(EventQuery.Input(id))
            .subscribeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showProgressDialog() }
            .doFinally { view.hideProgressDialog() }
            .subscribe(DetailsConsumer(view), LoadingErrorConsumer(view))
            .addTo(disposables)
    }

    override fun onStart() {
        // Every ON_START requests the page after the last one, so stopping and restarting the
        // screen appends one more page.
        loadNextPage()
    }

    private class ErrorConsumer(private val view: StationEventsView) : Consumer<Throwable> {

        override fun accept(t: Throwable) = onError(t)

        private fun onError(throwable: Throwable) = view.showError(throwable)
    }

    private class LoadingErrorConsumer(private val view: StationEventsView) : Consumer<Throwable> {

        override fun accept(t: Throwable) = onError(t)

        private fun onError(throwable: Throwable) = view.showErrorDialog(throwable)
    }

    private class DetailsConsumer(private val view: StationEventsView) : Consumer<Content> {

        override fun accept(t: Content) = onDetails(t)

        private fun onDetails(details: Content) = view.showEventDetails(details)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            // Delegates to onStop, which this class does not override.
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    /**
     * The counter increments before the request, including when the end has been reached. A
     * failed request steps it back, so the next call asks for that page again.
     */
    override fun loadNextPage() = loadPage(++currentPage)
}
