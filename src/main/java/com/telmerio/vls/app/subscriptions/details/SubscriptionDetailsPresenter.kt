/*
 * Declares the actions that the subscription details screen forwards to its presenter, and backs
 * the session Disposable contract with the presenter's own CompositeDisposable.
 */
package com.telmerio.vls.app.subscriptions.details

import io.reactivex.rxjava3.disposables.CompositeDisposable
import session.Disposable

/**
 * The subscription detail screen's presenter, as SubscriptionDetailsPresenterImpl implements it.
 */
interface SubscriptionDetailsPresenter : Disposable {
    val disposables: CompositeDisposable

    override fun compositeDisposable(): CompositeDisposable = disposables

    fun onBadgeClicked()

    fun onRenewalClicked()

    fun onAutoRenewChanged(autoRenew: Boolean)

    fun onCancelClicked()

    /**
     * Called by the screen's receipt button.
     */
    fun onRenewClicked()

    fun onRefresh()
}
