/*
 * Presents the card-brand step by passing data between StepView calls. loadOrder reads the order
 * from the view and hands it back for display. validate turns the view's brand choice into a
 * Completable for the stepper. Of the lifecycle events, only ON_STOP is forwarded.
 */
package com.telmerio.vls.app.pay.step.cardbrand

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Completable
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import paystep.StepPresenter
import paystep.StepView
import javax.inject.Inject

class CardBrandPresenter @Inject constructor(
        val view: StepView
) : StepPresenter, LifecycleEventObserver {

    override val disposables = CompositeDisposable()

    override fun onStop() {
        super.onStop()
    }

    override fun loadOrder() {
        view.showOrder(view.getOrder())
    }

    override fun validate(): Completable {
        // For example, if VISA is selected, the brand goes to selectCardBrand and the result
        // completes. If nothing is selected, the dialog is shown and the result errors.
        return view.getSelectedCardBrand()?.let { cardBrand ->
            view.selectCardBrand(cardBrand)
            Completable.complete()
        } ?: run {
            view.showInvalidMessage()
            Completable.error(StepException.Validation())
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }
}
