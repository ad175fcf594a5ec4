/*
 * Runs the CAB screen's two flows: send turns the view's form into a SendCABUseCase.Input and
 * sends it unless it fails a local check, and startLocationFlow geocodes the view's location
 * stream once permission is granted. Both show loading while running and keep their subscriptions
 * in one CompositeDisposable.
 */
package cab2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.domain.cab.usecase.SendCABUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import session.Installation
import session.SchedulerProvider
import javax.inject.Named

class CabPresenterImpl @Inject constructor(
    val view: CabView,
    val useCases: CabDependencies,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider,
    @Named("argumentComeFromSelfcare") private val fromArguments: Boolean
) : CabPresenter, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    override fun compositeDisposable() = disposables

    override fun send() {
        val input = SendCABUseCase.Input(
            accountManager.id as UUID,
            view.cabId,
            view.address,
            view.isSendReady,
            view.localisationCode,
            view.comment,
            comeFromSelfcare = fromArguments
        )

        // An address reported incomplete or a missing location code stops the send here; for a
        // null address, input.address?.isComplete is null and null == false is false, so only the
        // location code check can stop it.
        if (input.address?.isComplete == false || input.locationCode == null) {
            view.showInvalidInput()
        } else {
            // subscribeOn emits onSubscribe on the calling thread, so showLoading runs
            // synchronously inside send before work moves to the single scheduler.
            useCases.sendCabUseCase.executeAsync(input)
                .subscribeOn(schedulers.singleScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideProgress() }
                .subscribe(
                    {
                        // The use case can emit a result flagged isInError instead of failing;
                        // that counts as a send failure, distinct from the thrown errors handled
                        // below.
                        if (it.isInError) {
                            view.showSendFailure()
                        } else {
                            view.showSendSuccess()
                        }
                    }, {
                        // Geocoding failures get their own message; every other error goes to
                        // showError.
                        if (it is SendCABUseCase.Error.GeocodeAddress) {
                            view.showGeocodeError(it)
                        } else {
                            view.showError(it)
                        }
                    }
                )
                .addTo(compositeDisposable())
        }
    }

    override fun startLocationFlow() {
        // Without permission nothing is subscribed; only the view's permission request runs.
        if (!view.hasLocationPermission()) {
            view.requestLocation()
        } else {
            useCases.geocodeLocation.executeAsync(view.observeLocation())
                .subscribeOn(schedulers.singleScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideProgress() }
                .subscribe(ViewAddressBinder(view), ViewErrorBinder(view))
                .addTo(compositeDisposable())
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    /**
     * Left empty, so ON_START events have no effect.
     */
    override fun onStart() {
    }
}
