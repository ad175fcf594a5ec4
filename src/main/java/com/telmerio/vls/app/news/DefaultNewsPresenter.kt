/*
 * Loads news through the injected use case and mirrors its progress on the view: it shows the
 * refresh indicator, then the list or the error, then hides the indicator. onStart starts a forced
 * refresh. Every refresh subscription goes into the one CompositeDisposable that
 * compositeDisposable() exposes. As a lifecycle observer it forwards only ON_STOP to onStop and
 * ignores other events.
 */
package com.telmerio.vls.app.news

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import news.NewsUseCase
import session.SchedulerProvider

class DefaultNewsPresenter @Inject constructor(
        val view: NewsView,
        val useCases: NewsUseCaseProvider,
        private val schedulers: SchedulerProvider
) : NewsPresenter, LifecycleEventObserver {

    private val disposables: CompositeDisposable = CompositeDisposable()
    override fun onStart() {
        refresh(true)
    }

    override fun compositeDisposable(): CompositeDisposable = disposables

    override fun refresh(refresh: Boolean) {
        // Results are observed on the single scheduler, and doFinally hides loading whether the
        // stream succeeds, fails or is disposed.
        useCases.loadNews.executeAsync(NewsUseCase.Input(refresh))
                .observeOn(schedulers.singleScheduler())
                .doOnSubscribe { view.showLoading() }
                .doFinally(view::hideLoading)
                .subscribe(view::showNews, view::showError)
                .addTo(compositeDisposable())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }
}

private fun NewsView.showLoading() = showRefreshing()

private fun NewsView.showError(throwable: Throwable) = showLoadError(throwable)
