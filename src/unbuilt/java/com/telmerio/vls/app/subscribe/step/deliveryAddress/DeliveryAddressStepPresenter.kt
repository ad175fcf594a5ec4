/*
 * Manages the delivery-address step: on start it shows the address of the delivery held in the
 * state snapshot. Once the view's form is valid, submit sends an update request that pairs that
 * delivery's id with the form contents. A loading indicator covers the update; a result is written
 * back into the shared state before the view closes, and a failure is shown as an update-address
 * error. The outcome travels to the caller in the returned Completable, so nothing is added to the
 * composite disposable here.
 */
package com.telmerio.vls.app.subscribe.step.deliveryAddress

import address.AddressRequests
import addressstep.DeliveryAddressStepView
import app.subscribe.deliveryaddress.DeliveryAddressUseCases
import addressstep.StepPresenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.vls.widget.stepper.StepException
import content.LoadDataResult
import extensions.toCompletable
import javax.inject.Inject
import subscription.PackageState
import session.SchedulerProvider

class DeliveryAddressStepPresenter @Inject constructor(
    val view: DeliveryAddressStepView,
    val useCases: DeliveryAddressUseCases,
    private val schedulers: SchedulerProvider
) : StepPresenter, LifecycleEventObserver {

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    override fun onStart() {
        val snapshot: PackageState.Snapshot = useCases.getState().getSnapshot()

        view.showAddress(snapshot.delivery.address)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun submit(): io.reactivex.rxjava3.core.Completable {

        if (!isValid()) {
            view.showValidationError()
            return io.reactivex.rxjava3.core.Completable.error(StepException.Validation())
        }

        // All the side effects below run on the UI scheduler and only once the caller subscribes.
        // toCompletable then turns the result stream into the step's return type.
        return useCases.updateAddress
            .execute(createUpdateRequest())
            .observeOn(schedulers.ui())
            .doOnSubscribe(::onUpdateStarted)
            .doFinally { view.hideLoading() }
            .doOnNext { onAddressSaved(it) }
            .doOnError { view.showUpdateAddressError(it) }
            .toCompletable()
    }

    override fun isValid(): Boolean {
        return view.isFormValid()
    }

    override fun getDisposables(): io.reactivex.rxjava3.disposables.CompositeDisposable {
        return disposables
    }

    fun createUpdateRequest(): AddressRequests.Update {
        // The snapshot is read again at submit time, so the id comes from the delivery current
        // then, not the one shown in onStart.
        val snapshot: PackageState.Snapshot = useCases.getState().getSnapshot()
        return AddressRequests.Update(
            snapshot.delivery.id,
            view.getAddressForm()
        )
    }

    private fun onUpdateStarted(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        view.showLoading()
    }

    private fun onAddressSaved(result: LoadDataResult) {
        // The shared state receives the saved result before the view is closed.
        useCases.getState().setAddress(result)
        view.close()
    }


}
