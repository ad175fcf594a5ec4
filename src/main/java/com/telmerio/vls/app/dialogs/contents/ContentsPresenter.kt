/*
 * Loads content of one type and moves a view through its loading, content, empty and error states.
 * loadContents runs the GetContents use case on the io scheduler, delivers results on the single
 * scheduler, and keeps the subscription in compositeDisposable. The presenter also observes a
 * lifecycle, passing ON_START and ON_STOP on to onStart and onStop.
 */
package com.telmerio.vls.app.dialogs.contents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import io.reactivex.rxjava3.kotlin.addTo
import contents.ContentsPresenter as ContentsContract
import contents.ContentsUseCases
import contents.ContentsView
import app.contents.GetContents

class ContentsPresenter @Inject constructor(
        val view: ContentsView,
        val useCases: ContentsUseCases,
        private val schedulers: SchedulerProvider
) : ContentsContract, LifecycleEventObserver {

    override val compositeDisposable = CompositeDisposable()

    override fun loadContents(contentType: ContentType) {
        // Every call passes refresh = true and adds one more subscription to compositeDisposable.
        useCases.getContents().execute(GetContents.Input(contentType = contentType, refresh = true))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.singleScheduler())
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe({
                    // Only the first element is shown: a list of three items shows the first one,
                    // and an empty list shows the empty state instead.
                    if (it.isNotEmpty()) {
                        view.showContent(it.first())
                    } else {
                        view.showEmpty()
                    }
                }, {
                    // doFinally hides the loading indicator after both success and error.
                    view.showError(it)
                }).addTo(compositeDisposable)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    /**
     * Left empty, so ON_START has no effect here.
     */
    override fun onStart() {}

}
