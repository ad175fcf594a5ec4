/*
 * Loads news when started and pushes the resulting list to the view, with a loading state shown
 * around the request. Every subscription is collected in one CompositeDisposable, which
 * compositeDisposable() returns to the inherited Disposable contract. Registered as a lifecycle
 * observer, the presenter forwards ON_STOP to that contract's onStop.
 */
package app.newsdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.domain.model.news.News
import io.reactivex.rxjava3.disposables.CompositeDisposable
import news.NewsUseCase
import session.SchedulerProvider
import javax.inject.Inject

internal class NewsDetailPresenterImpl @Inject constructor(
    val view: NewsDetailView,
    val useCases: NewsDetailUseCasesProvider,
    override var news: News,
    private val schedulers: SchedulerProvider
) : NewsDetailPresenter, LifecycleEventObserver {

    val disposables: CompositeDisposable = CompositeDisposable()
    override fun compositeDisposable() = disposables

    override fun onStart() {
        loadNews()
    }

    /**
     * Callbacks run on the single scheduler. showLoading fires at subscription, and hideLoading
     * fires after success, error or disposal. The injected news field is not changed by this load.
     */
    fun loadNews() {
        useCases.loadNews.executeAsync(NewsUseCase.Input(false))
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .doFinally(view::hideLoading)
            .subscribe(
                view::showNews,
                view::showError
            )
            .addTo(disposables)
    }

    /**
     * Every event other than ON_STOP is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }
}
