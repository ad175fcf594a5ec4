/*
 * Loads the groupings on onStart and sends loading, the result or an error to the view. The
 * subscription is kept in one CompositeDisposable, and an ON_STOP lifecycle event calls onStop.
 */
package offers.groups

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.offers.GetGroupings
import io.reactivex.rxjava3.disposables.CompositeDisposable
import session.SchedulerProvider
import javax.inject.Inject

class GroupsOffersPresenterImpl @Inject constructor(
    val view: GroupsOffersView,
    val useCases: GroupsOffersUseCases,
    private val schedulers: SchedulerProvider
) : GroupsOffersPresenter, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    override fun onStart() {
        // Each call starts a new request, so repeated onStart calls run it again. doOnSubscribe
        // shows loading as soon as the subscription is made.
        useCases.groups.executeAsync(GetGroupings.Input())
            .subscribeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .subscribe(
                { view.showGroups(it) },
                { view.showError(it) }
            ).addTo(disposables)
    }

    override fun compositeDisposable() = disposables

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        when (event) {
            // Every other lifecycle event is ignored.
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

}
