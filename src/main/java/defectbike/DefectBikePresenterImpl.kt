package defectbike

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import bike.BikeUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import session.SchedulerProvider

/**
 * Looks up the bike whose number the user typed; a number that matches no single bike, or a failed
 * call, shows the error. A lookup still pending when the screen's view is destroyed is dropped.
 */
class DefectBikePresenterImpl @Inject constructor(
    private val view: DefectBikeView,
    private val bikeUseCase: BikeUseCase.BikeUseCaseImpl,
    private val schedulers: SchedulerProvider
) : DefectBikePresenter, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> disposables.clear()
            else -> Unit
        }
    }

    override fun submitDescription(description: String) {
        val number = description.trim().toLongOrNull() ?: return view.showError()
        bikeUseCase.execute(BikeUseCase.Input(number, true))
            .firstOrError()
            .observeOn(schedulers.mainScheduler)
            .subscribe({ view.navigateToReport(it) }, { view.showError() })
            .addTo(disposables)
    }
}
