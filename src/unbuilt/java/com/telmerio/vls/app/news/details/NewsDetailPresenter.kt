/*
 * Loads news for the detail screen and drives the view's loading indicator, content and error
 * states from one RxJava stream. refresh() and loadNews() take the same path. Each subscription is
 * kept in disposables, and an ON_STOP lifecycle event calls unbind().
 */
package com.telmerio.vls.app.news.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.domain.model.news.News
import newsusecase.LoadNews
import newsdetailcontract.NewsDetailPresenterContract
import newsdetailcontract.NewsDetailUseCases
import app.newsdetail.NewsDetailView
import javax.inject.Inject

class NewsDetailPresenter @Inject constructor(
    val view: NewsDetailView,
    val useCases: NewsDetailUseCases,
    override val news: News,
    private val schedulers: SchedulerProvider
) : LifecycleEventObserver, NewsDetailPresenterContract {

    override val disposables: CompositeDisposable = CompositeDisposable()

    fun loadNews() {
        // The use case is called with LoadNews.Params(false), and results and errors are observed
        // on the UI scheduler, so showNews and showLoadingError run there.
        val disposable = useCases.loadNews.execute(LoadNews.Params(false))
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                view.showLoading()
            }
            .doFinally {
                // doFinally runs after success, error or disposal, so the loader is hidden however
                // the stream ends.
                view.hideLoading()
            }
            .subscribe({
                view.showNews(it)
            }, {
                view.showLoadingError(it)
            })

        disposable addTo disposables
    }

    override fun refresh() {
        loadNews()
    }

    /**
     * Only ON_STOP is handled, and every other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> unbind()
            else -> Unit
        }
    }
}
