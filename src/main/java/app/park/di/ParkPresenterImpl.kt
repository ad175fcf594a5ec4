/*
 * Drives the park screen: on each lifecycle start it shows the park details passed in and loads
 * the live park, and startOpenPark runs the subscription use case after checking authentication
 * and login. Results and failures go to the ParkView, with errors sorted into proximity,
 * missing-subscription and generic cases. Every subscription is added to the one
 * CompositeDisposable returned by compositeDisposable(), so disposing it cancels pending loads and
 * opens.
 */
package app.park.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.vls.app.dialogs.UserEvent
import parks.ParkSubscriptionUseCase
import session.Installation
import session.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject

class ParkPresenterImpl @Inject constructor(
    private val view: ParkView,
    private val useCases: ParkUseCases,
    private val openDataPark: OpenDataPark,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : ParkPresenter, LifecycleEventObserver {

    private val disposables: CompositeDisposable = CompositeDisposable()

    private var opening: Boolean = false

    override fun onResume() {

    }

    override fun onPause() {

    }

    fun getView(): ParkView = view

    fun getUseCases(): ParkUseCases = useCases

    fun getOpenDataPark(): OpenDataPark = openDataPark

    override fun compositeDisposable(): CompositeDisposable {
        return disposables
    }

    override fun isOpening(): Boolean {
        return opening
    }

    override fun updateLocation() {
        // Prefers the location of the park loaded by loadPark and falls back to the open-data
        // park's location when that is null.
        val location = getUseCases().loadParkUseCase.park.location ?: getOpenDataPark().location
        getView().showLocation(location)
    }

    private fun handleError(error: Throwable) {
        getView().dismissLoadingDialog()
        if (error is LocationException.Proximity) {
            getView().showProximityError()
        } else if (error is RetrofitApiException && error.error.isNoValidParkingSubscription) {
            getView().showUnauthorized()
        } else {
            getView().showError(error)
        }
    }

    override fun onStart2() {
        getView().showParkDetails(getOpenDataPark())
        loadPark(true)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_START shows details and starts a fresh load each time the screen starts; events other
        // than start and stop are ignored.
        when (event) {
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    fun loadPark(reload: Boolean) {
        getUseCases()
            .loadParkUseCase
            .executeAsync(getOpenDataPark().number)
            .doOnSubscribe { getView().showParkLoading() }
            .doFinally { getView().hideOpenLoading() }
            .subscribe({
                getView().onParkLoaded(it)
            }, {
                getView().showLoadError(it)
            })
            .addTo(compositeDisposable())
    }

    override fun startOpenPark() {
        // Two gates run in order: the account state check shows the open-park user event dialog,
        // then the view's login check shows the login prompt; either one stops before any use case
        // runs.
        if (!getUseCases().authenticateUseCase.state.isAuthenticated) {
            getView().showUserEventDialog(UserEvent.OPEN_PARK, true)
            return
        }

        if (!getView().isLoggedIn()) {
            getView().showLoginRequired()
            return
        }

        // The installation id must be a UUID; any other value makes this cast throw.
        val installationId = accountManager.id as UUID
        val localPark = getUseCases().loadParkUseCase.park
        val detailPark = getOpenDataPark()

        // The location stream is wrapped so the open loading UI appears when the use case
        // subscribes to it and hideProgress runs when that subscription ends, with values
        // delivered on the single scheduler.
        val input = ParkSubscriptionUseCase.Input(
            installationId,
            localPark,
            detailPark,
            getView()
                .locationStream()
                .observeOn(schedulers.singleScheduler())
                .doOnSubscribe { getView().showOpenLoading() }
                .doFinally { getView().hideProgress() }
        )

        getUseCases()
            .openParkUseCase
            .executeAsync(input)
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { getView().showOpenInProgress() }
            .subscribe({ getView().onOpenParkFinished() }, ::handleError)
            .addTo(compositeDisposable())
    }
}
