/*
 * Drives a park screen that starts from an open-data park record. On each ON_START it shows that
 * record, then loads the full park by its number, with a park loading indicator around the
 * request. openPark first checks login, then location permission. It then builds the open-park
 * parameters from the account id, the loaded park, the open-data record and a location stream, and
 * runs the open-park use case, mapping failures to proximity, business or generic errors. Every
 * subscription goes into disposables.
 */
package com.telmerio.vls.app.park

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import core.AccountManager
import session.SchedulerProvider
import app.park.di.ParkUseCases
import app.park.di.ParkView
import parkcontract.Presenter
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import navigation.Destination
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import usecase.OpenParkUseCase
import javax.inject.Inject

class ParkPresenter @Inject constructor(
        val view: ParkView,
        val useCases: ParkUseCases,
        val openDataPark: OpenDataPark,
        private val accountManager: AccountManager,
        private val schedulers: SchedulerProvider
) : Presenter, LifecycleEventObserver {

    override val disposables = CompositeDisposable()

    override val isLoading = false

    override fun onStart() {
        view.showOpenDataPark(openDataPark)
        loadPark(true)
    }

    override fun onStop() {
        return super.onStop()
    }

    fun loadPark(refresh: Boolean) {
        // Each call adds a new subscription. The indicator is shown on subscribe and hidden in
        // doFinally, after success, error or disposal.
        useCases.loadPark
            .execute(openDataPark.number())
            .observeOn(schedulers.ui())
            .doOnSubscribe { onLoadParkStart(it) }
            .doFinally { view.hideParkLoading() }
            .subscribe({ view.showPark(it) }, { view.showLoadingError(it) })
            .addTo(disposables)
    }

    private fun onLoadParkStart(disposable: Disposable) {
        view.showParkLoading()
    }

    private fun onMyLocationStart(disposable: Disposable) {
        view.showLoading()
    }

    private fun onOpenParkStart(disposable: Disposable) {
        view.showOpeningPark()
    }

    override fun openPark() {
        // Login is checked before permission. A logged-out user is sent to login with OPEN_PARK as
        // the destination, and a missing permission only triggers the permission request.
        if (useCases.accountStatus.current().isLoggedIn()) {
            if (view.hasLocationPermission()) {

                val accountId = accountManager.accountId() as String
                // Takes the park from loadPark.current() rather than loading it again.
                val park = useCases.loadPark.current()

                val parkOpener = OpenParkUseCase.Params(
                        accountId,
                        park,
                        openDataPark,
                        /* userLocation */
                        view.getMyLocation()
                                .observeOn(schedulers.ui())
                                .doOnSubscribe { onMyLocationStart(it) }
                                .doFinally { view.hideLoading() }
                )
                // The opening indicator is shown on subscribe. It is hidden in
                // handleOpenParkException on error, while success goes straight to showParkOpened.
                useCases.openPark
                    .execute(parkOpener)
                    .observeOn(schedulers.ui())
                    .doOnSubscribe { onOpenParkStart(it) }
                    .subscribe(
                        { view.showParkOpened() },
                        { handleOpenParkException(it) }
                    )
                    .addTo(disposables)
            } else {
                view.requestLocationPermission()
            }
        } else {
            view.openLogin(Destination.OPEN_PARK, true)
        }
    }

    private fun handleOpenParkException(e: Throwable) {
        view.hideOpeningPark()
        // The checks run in order: a proximity failure first, then a RetrofitApiException whose
        // API error is a business error, then everything else as a generic error.
        when {
            e is LocationException.Proximity -> view.showProximityError()
            e is RetrofitApiException && e.apiError().isBusinessError() -> view.showBusinessError()
            else -> view.showError(e)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Because of this, every start shows the open-data park again and reloads the park.
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun updateTitle() {
        // Prefers the loaded park's name and falls back to the open-data name when that is null.
        val name = useCases.loadPark.current().name()
                ?: openDataPark.name()
        view.showTitle(name)
    }
}
