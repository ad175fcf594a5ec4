/*
 * Runs the delivery-choice step: loadDeliveries fetches options for the current snapshot and user
 * choices behind a loading indicator. Each selection or deselection updates the chosen delivery
 * and its shop in UserChoices, then reloads the package preview. Submit requires a chosen
 * delivery; when the choices need a shop, it loads the shops and preselects one if exactly one
 * comes back. Streams subscribed here are kept in the composite disposable, while the shop stream
 * is returned to the caller instead.
 */
package com.telmerio.vls.app.subscribe.step.delivery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import choices.Action
import choices.UserChoices
import com.telmerio.vls.widget.stepper.StepException
import deliveries.DeliveryRequests
import deliverystep.DeliveryStepUseCases
import deliverystep.DeliveryStepView
import deliverystep.StepPresenter
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import shops.ShopItem
import subscription.PackageRequests
import session.SchedulerProvider

class DeliveryStepPresenter @Inject constructor(
    val view: DeliveryStepView,
    override val useCases: DeliveryStepUseCases,
    val userChoices: UserChoices,
    private val schedulers: SchedulerProvider,
    private val action: Action
) : StepPresenter, LifecycleEventObserver {

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun loadDeliveries() {
        // The snapshot is read once, when this method runs, not when the load executes.
        val request = DeliveryRequests.Load(useCases.getState().getSnapshot(), userChoices)

        useCases.loadDeliveries
            .execute(request)
            .observeOn(schedulers.ui())
            .doOnSubscribe { onDeliveriesLoading(it) }
            .doFinally { view.hideLoading() }
            .subscribe(
                { view.showDeliveries(it) },
                { view.showErrorDialog(it) }
            )
            .addTo(disposables)
    }

    override fun getDisposables(): io.reactivex.rxjava3.disposables.CompositeDisposable {
        return disposables
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
        super.onStop()
    }

    override fun submit(): io.reactivex.rxjava3.core.Completable {
        if (!isValid()) {
            view.showValidationError()
            return io.reactivex.rxjava3.core.Completable.error(StepException.Validation())
        }
        // When no shop is needed, submit completes at once. Otherwise it completes when the shop
        // stream does, and a loadShops error fails the step without any error dialog from this
        // class.
        return if (userChoices.needsShop()) {
            // Loads the shops and selects the only one when there is just one
            useCases.loadShops
                .execute()
                .doOnNext { autoSelectShop(it) }
                .ignoreElements()
        } else io.reactivex.rxjava3.core.Completable.complete()
    }

    override fun isValid(): Boolean {
        return userChoices.getDelivery() != null
    }

    override fun onDeliverySelected(delivery: Delivery, isSelected: Boolean) {

        // Deselecting sets the stored delivery to null whatever delivery is currently held. The
        // delivery's shop, if it has one, is passed to updateShop with the same flag.
        userChoices.setDelivery(if (isSelected) delivery else null)
        delivery.shop?.let { userChoices.updateShop(it, isSelected) }

        // The package is reloaded on every selection change, so the preview follows the current
        // choices. Each reload adds a new subscription to disposables.
        loadPackage()
    }

    fun loadPackage() {
        val request = PackageRequests.Create(action, useCases.getState().getSnapshot(), userChoices)

        useCases.loadPackage
            .execute(request)
            .observeOn(schedulers.ui())
            .subscribe(
                { view.showPackage(it) },
                { view.showErrorDialog(it) }
            )
            .addTo(disposables)
    }

    private fun onDeliveriesLoading(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        view.showLoading()
    }

    private fun autoSelectShop(shops: List<ShopItem>) {
        // With zero shops or with several, nothing is selected here.
        if (shops.size == 1) {
            userChoices.selectShop(shops.first())
        }
    }

}
