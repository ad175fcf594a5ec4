/*
 * Drives the shop-selection step. On each lifecycle start it loads shops through a use case on the
 * io scheduler and shows them, wrapping the request in progress and loading calls. Selecting a
 * shop only updates the view. Validate later reads the selected shop back from the view and stores
 * it in the user choices, or fails with a validation error when none is selected.
 */
package com.telmerio.vls.app.subscribe.step.shops

import choices.UserChoices
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import shopstep.ShopsStep
import shopstep.ShopsStepUseCases
import shopstep.ShopsStepView
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import javax.inject.Inject

class ShopsStepPresenter @Inject constructor(
    val view: ShopsStepView,
    val useCases: ShopsStepUseCases,
    val userChoices: UserChoices,
    private val schedulers: SchedulerProvider,
) : ShopsStep, LifecycleEventObserver {

    override val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * LOAD SHOPS
     */

    private fun onLoadShopsStart() {
        view.showLoadShopsProgress()
    }

    fun loadShops() {
        // Each call adds a new subscription, so every ON_START fetches the list again. hideLoading
        // runs after success, error or disposal.
        useCases
            .loadShops
            .execute()
            .subscribeOn(schedulers.io())
            .doOnSubscribe { onLoadShopsStart() }
            .doFinally { view.hideLoading() }
            .subscribe({ view.showShops(it) }, { view.showErrorDialog(it) })
            .addTo(disposables)
    }

    /**
     * SELECT SHOP
     */

    override fun selectShop(shop: Shop) {
        // Nothing is saved here, and userChoices receives the shop only when validate succeeds.
        view.showSelectedShop(shop)
    }

    /**
     * VALIDATION
     */

    override fun onStart() {
        loadShops()
    }

    override fun validate(): Completable {
        // The failure is returned as an error Completable carrying StepException.Validation, so
        // callers see it only on subscription, while the view error is shown at once.
        if (!hasSelectedShop()) {
            view.showValidationError()
            return Completable.error(StepException.Validation())
        }

        userChoices.setShop(view.getSelectedShop())

        return Completable.complete()
    }

    override fun hasSelectedShop(): Boolean {
        // Delegates to the view, which is the only holder of the selection in this class.
        return view.hasSelectedShop()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }
}
