/*
 * Sends a CAB report built from the account id and the view's current inputs, and geocodes the
 * device location on request. onSendClicked builds SendCABUseCase.Params and checks them before it
 * runs sendCAB. onGeocodeRequested asks the view for a location first when it has none. Both
 * requests run on the io scheduler, show a loading indicator until they end, and are added to
 * disposables.
 */
package com.telmerio.vls.app.cab

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ba.AccountManager
import session.SchedulerProvider
import com.telmerio.cyclocity.vls.domain.cab.usecase.SendCABUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import lg.CABContract
import lg.CABUseCases
import lg.CABView
import io.reactivex.rxjava3.kotlin.addTo

class CABPresenter @Inject constructor(
        val view: CABView,
        val useCases: CABUseCases,
        private val accountManager: AccountManager,
        private val schedulers: SchedulerProvider
) : CABContract, LifecycleEventObserver {

    override val disposables = CompositeDisposable()

    override fun onSendClicked() {
        // The cast with as String throws if accountId is null or of another type, and it does so
        // before validation runs.
        val params = SendCABUseCase.Params(
                accountId = accountManager.accountId as String,
                cabId = view.cabId(),
                coordinate = view.location(),
                isRecorded = view.isRecorded(),
                photo = view.photo(),
                comment = view.comment())

        // Only the coordinate and the photo are checked. For example, a valid coordinate with no
        // photo calls showValidationError, and nothing is sent.
        if (params.coordinate.isValid() &&
                params.photo != null
        ) {
            // A send that completes without an error can still fail through result.isSuccess(),
            // which leads to showSendError rather than showError.
            useCases.sendCAB.execute(params)
                    .subscribeOn(schedulers.io())
                    .doOnSubscribe { view.showLoading() }
                    .doFinally { view.hideLoading() }
                    .subscribe({ result ->
                        if (!result.isSuccess()) {
                            view.showSendError()
                        } else {
                            view.showSendSuccess()
                        }
                    }, {
                        // Only SendCABUseCase.Error.GeocodeAddress gets its own message; every
                        // other throwable goes to showError.
                        if (it is SendCABUseCase.Error.GeocodeAddress) {
                            view.showGeocodeAddressError(it)
                        } else {
                            view.showError(it)
                        }
                    }).addTo(disposables)
        } else {
            view.showValidationError()
        }
    }

    override fun onGeocodeRequested() {
        // Without a location, only requestLocation is called, and geocoding does not start until
        // onGeocodeRequested is called again.
        if (!view.hasLocation()) {
            view.requestLocation()
        } else {
            useCases.geocodeLocation.execute(view.currentLocation())
                    .subscribeOn(schedulers.io())
                    .doOnSubscribe { view.showLoading() }
                    .doFinally { view.hideLoading() }
                    .subscribe({ coordinate ->
                        view.showGeocodedLocation(coordinate)
                    }, { error ->
                        view.showGeocodeLocationError(error)
                    }).addTo(disposables)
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
     * Left empty, so ON_START has no effect here.
     */
    override fun onStart() {}

}
