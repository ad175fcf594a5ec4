/*
 * Drives the trip defects screen through two Rx use cases. loadDefects fetches a bike's defect
 * types and forwards the list or the error to the view through small consumer classes.
 * submitDefect reads the selected defect, comment and other-defect flag from the view, sends a
 * report, and brackets it with a loading indicator. Every subscription is kept in one
 * CompositeDisposable, which compositeDisposable exposes, and lifecycle events reach the presenter
 * through onStateChanged.
 */
package trip.defects

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import defect2.DefectReportUseCase
import vellabex.DefectType as DefectType2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.UUID
import javax.inject.Inject
import session.Installation
import session.SchedulerProvider

/**
 * Implementation of [TripDefectsPresenter].
 *
 */
class TripDefectsPresenterImpl @Inject constructor(
    val view: TripDefectsView,
    val useCases: TripDefectsUseCases,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : TripDefectsPresenter, LifecycleEventObserver {


    val disposables: CompositeDisposable = CompositeDisposable()
    override fun compositeDisposable() = disposables

    override fun loadDefects(bikeNumber: Long) {
        useCases.loadDefectsUseCase.executeAsync(bikeNumber)
            .subscribeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showDefectsLoading() }
            .subscribe(TripDefectsLoadConsumer(view), TripDefectsLoadErrorConsumer(view))
            .addTo(disposables)
    }

    override fun submitDefect(bikeNumber: Long, cameFromSelfcare: Boolean) {
        // The view's state is read once, when the request is built, so later changes in the view
        // do not alter this report. isBlocking is set from isOtherDefect, and the cast throws if
        // the installation id is null or not a UUID.
        val request = DefectReportUseCase.Input(
            accountId = accountManager.id as UUID,
            bikeNumber = bikeNumber,
            defect = view.selectedDefect,
            comment = view.getComment(),
            isBlocking = view.isOtherDefect(),
            cameFromSelfCare = cameFromSelfcare
        )

        // observeOn, unlike the subscribeOn in loadDefects, leaves the use case subscribed on the
        // calling thread and moves only its result to singleScheduler. hideProgress runs after the
        // success or error callback, or on disposal.
        useCases.createDefectUseCase.executeAsync(request)
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideProgress() }
            .subscribe({ view.onDefectSubmitted(request.defect) }, TripDefectsSubmitErrorConsumer(view))
            .addTo(disposables)
    }

    private class TripDefectsSubmitErrorConsumer(private val view: TripDefectsView) :
        Consumer<Throwable> {

        override fun accept(t: Throwable) {
            onSubmitError(t)
        }

        private fun onSubmitError(error: Throwable) {
            view.showSubmitError(error)
        }
    }

    /**
     * Has no body, so an ON_START event changes nothing in this presenter.
     */
    override fun onStart2() {
    }

    private class TripDefectsLoadConsumer(private val view: TripDefectsView) :
        Consumer<List<DefectType2>> {

        override fun accept(t: List<DefectType2>) {
            onDefectsLoaded(t)
        }

        private fun onDefectsLoaded(defects: List<DefectType2>) {
            view.showDefects(defects)
        }
    }

    private class TripDefectsLoadErrorConsumer(private val view: TripDefectsView) :
        Consumer<Throwable> {

        override fun accept(t: Throwable) {
            onLoadError(t)
        }

        private fun onLoadError(error: Throwable) {
            view.showLoadError(error)
        }
    }

    /**
     * If the event is [Lifecycle.Event.ON_START], [onStart2] is called.
     * If the event is [Lifecycle.Event.ON_STOP], [onStop] is called.
     * @see LifecycleEventObserver.onStateChanged
     * @param source the lifecycle owner
     * @param event the event type
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events other than ON_START and ON_STOP are ignored.
        when (event) {
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

}
