/*
 * Drives the delivery step. It loads the available deliveries into the view, records each pick in
 * the shared OfferSelection, reloads the offer after every pick, and validates the pick as a
 * Completable. Loads subscribe on the single scheduler, and their subscriptions go into the one
 * CompositeDisposable that compositeDisposable() returns. Of the lifecycle events, only ON_START
 * and ON_STOP are forwarded.
 */
package delivery.step

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import com.telmerio.vls.widget.stepper.StepException
import deliveries.DeliverySelection
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import app.offers2.OfferSelection
import io.reactivex.rxjava3.kotlin.addTo
import session.SchedulerProvider
import app.subscribe2.SubscriptionOfferUseCase

class DeliveryStepPresenterImpl @Inject constructor(
    val view: DeliveryView,
    override val useCases: DeliveryUseCases,
    val userChoices: OfferSelection,
    private val schedulers: SchedulerProvider,
    private val action: SubscribeAction
) : DeliveryStepPresenter, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    override fun loadDeliveries() {
        // The input reads the data output and the current choices when called. Loading is hidden
        // in doFinally, so it also hides after an error or a disposal.
        DeliverySelection.Input(
            data = useCases.loadData().output,
            userChoices = userChoices
        ).let { useCases.loadDeliveries().executeAsync(it) }
            .subscribeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideProgress() }
            .subscribe(view::showDeliveries, view::showErrorMessage)
            .addTo(compositeDisposable())
    }

    override fun validateChoice(): Completable {
        // With no delivery chosen, showValidationError runs at once, at call time rather than at
        // subscription, and the Completable fails with StepException.Validation.
        return if (!isDeliveryChosen()) {
            view.showValidationError()
            Completable.error(StepException.Validation())
        } else {
            // ignoreElements drops the shop list, so the Completable only completes or errors. An
            // empty list, or one with two or more shops, leaves userChoices.shop as it was.
            if (userChoices.isShopDelivery()) {
                // When only one shop is available it is selected automatically
                useCases.loadShops().executeAsync(Unit)
                    .doOnNext {
                        if (it.size == 1) {
                            userChoices.shop = it.first()
                        }
                    }.ignoreElements()
            } else {
                Completable.complete()
            }
        }
    }

    override fun isDeliveryChosen() = userChoices.delivery != null

    /**
     * Each call adds a new subscription, and a load still in flight is not cancelled.
     */
    fun loadPackage() {
        val input = SubscriptionOfferUseCase.Input(
            action = action,
            data = useCases.loadData().output,
            userChoices = userChoices
        )

        useCases.loadPackage().executeAsync(input)
            .subscribeOn(schedulers.singleScheduler())
            .subscribe(view::showOffer, view::showErrorMessage)
            .addTo(compositeDisposable())
    }

    override fun selectDelivery(delivery: Delivery, isSelected: Boolean) {
        // Deselecting sets delivery to null whichever delivery was stored. The delivery's option,
        // if any, is toggled with the same flag before the offer reloads.
        userChoices.delivery = if (isSelected) delivery else null
        delivery.option?.let { userChoices.selectOption(it, isSelected) }
        loadPackage()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun onStart2() {
        // empty
    }

    /**
     * This returns the same instance every time, so all subscriptions share one container.
     */
    override fun compositeDisposable() = disposables
}
