/*
 * Runs the badge-number step of the subscription flow: the step is valid only when the view holds
 * a badge number, and submit either shows a validation error or copies that number into the shared
 * OfferSelection. Lifecycle start and stop events are forwarded to onStart and onStop. Nothing in
 * this class adds to the disposable container.
 */
package com.telmerio.vls.app.subscribe.step.badgeNumber

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import badgenumberstep.BadgeNumberView
import badgenumberstep.StepPresenter
import app.offers2.OfferSelection
import com.telmerio.vls.widget.stepper.StepException
import javax.inject.Inject

class BadgeNumberStepPresenter @Inject constructor(
    val view: BadgeNumberView,
    val userChoices: OfferSelection
) : StepPresenter, LifecycleEventObserver {

    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun isValid(): Boolean {
        return view.hasBadgeNumber()
    }

    override fun submit(): io.reactivex.rxjava3.core.Completable {
        if (!isValid()) {
            view.showValidationError()
            // The failure is returned as an erroring Completable, not thrown, so the caller
            // receives it through its subscription.
            return io.reactivex.rxjava3.core.Completable.error(StepException.Validation())
        }
        // The number is written only after validation passes, so a rejected submit leaves
        // badgeNumber as it was.
        userChoices.badgeNumber = view.getBadgeNumber()
        return io.reactivex.rxjava3.core.Completable.complete()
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


}
