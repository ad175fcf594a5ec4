/*
 * Drives the sponsoring splash. On each ON_START it loads the welcome image and starts a timer of
 * the view's splash duration in seconds, after which view.finish runs. ON_STOP is passed to
 * onStop. Both subscriptions are added to one CompositeDisposable, which compositeDisposable()
 * exposes. Results, errors and finish reach the view on the single scheduler.
 */
package com.telmerio.vls.app.sponsoring

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring
import document.Document
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import session.SchedulerProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SponsoringPresenterImpl @Inject constructor(
    val view: SponsoringView,
    val useCases: SponsoringUseCases,
    private val schedulers: SchedulerProvider,
) : SponsoringPresenter, LifecycleEventObserver {

    /**
     * Every subscription from loadWelcomeImage and scheduleFinish is collected here.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    override fun compositeDisposable() = disposables

    override fun onStart() {
        loadWelcomeImage()
        scheduleFinish()
    }

    /**
     * Every start loads the image again and restarts the timer; every stop cancels both.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    fun loadWelcomeImage() {
        useCases.loadSponsoring
            .executeAsync(Sponsoring.Type.WELCOME_IMAGE)
            .observeOn(schedulers.singleScheduler())
            .subscribe(ShowDocumentConsumer(view), ShowErrorConsumer(view))
            .addTo(disposables)
    }

    fun scheduleFinish() {
        // The timer ticks on the main scheduler. A duration of 3 completes after 3 seconds, and
        // doOnComplete then calls finish.
        Completable.timer(
            view.getSplashDuration(),
            TimeUnit.SECONDS,
            schedulers.mainScheduler()
        )
            .observeOn(schedulers.singleScheduler())
            .doOnComplete(view::finish)
            .subscribe({}, IgnoreErrorConsumer)
            .addTo(disposables)
    }

    /**
     * A load failure becomes a view.showError call.
     */
    private class ShowErrorConsumer(private val view: SponsoringView) : Consumer<Throwable> {
        override fun accept(error: Throwable)  = view.showError(error)
    }

    private class ShowDocumentConsumer(private val view: SponsoringView) : Consumer<Document> {
        override fun accept(document: Document) = view.showDocument(document)
    }

    @Suppress("EmptyFunctionBlock")
    private object IgnoreErrorConsumer: Consumer<Throwable> {
        override fun accept(error: Throwable) {}
    }
}
