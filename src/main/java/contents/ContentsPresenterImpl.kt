/*
 * Loads contents of one type through the GetContents interactor and reports the outcome to
 * ContentsView: the first item, an empty state or the error. Results are observed on the single
 * scheduler, and each subscription goes into the one CompositeDisposable that compositeDisposable
 * returns. Lifecycle events are mapped so that ON_START calls onStart and ON_STOP calls onStop,
 * and all other events are ignored.
 */
package contents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.content.Content as Content2
import app.contents.GetContents
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import session.SchedulerProvider
import javax.inject.Inject

class ContentsPresenterImpl @Inject constructor(
    val view: ContentsView,
    val useCases: ContentsUseCases,
    private val schedulers: SchedulerProvider,
) : ContentsPresenter, LifecycleEventObserver {

    /** Disposables */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onStart() {}

    override fun compositeDisposable(): CompositeDisposable {
        return disposables
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    override fun loadContents(contentType: ContentType) {
        // Interactor
        val contents = useCases.getContents()
        // Input
        val input = GetContents.Input(contentType, true)
        // Observable
        val observable = contents.executeAsync(input)

        // doOnSubscribe calls hideLoading when the request starts, and doFinally calls showLoading
        // after success, error or disposal; in ContentsFragment these put the loading bar into
        // progress and then call its showError.
        val disposable = observable
            // -- Scheduling
            .observeOn(schedulers.singleScheduler())
            // -- Callbacks
            .doOnSubscribe { view.hideLoading() }
            .doFinally { hideLoadingOnFinish() }
            // -- Subscribing
            .subscribe({ contents: List<Content2> ->
                // Show the first content or an empty view
                if (contents.isNotEmpty()) {
                    // Only the first item is shown; a list of three shows its first and drops the
                    // other two.
                    view.showContent(contents.first())
                } else {
                    view.showEmpty()
                }
            },

                // -- ON ERROR
                ErrorConsumer(view)
            )

        // Each call adds its own subscription here; none cancels one made earlier.
        disposable.addTo(compositeDisposable())

    }

    private fun hideLoadingOnFinish() {
        view.showLoading()
    }

    private class ErrorConsumer(private val view: ContentsView) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        fun onError(error: Throwable) {
            view.showError(error)
        }

    }
}
