/*
 * Presenter that holds the view and a Shop fixed at construction. start renders that shop through
 * the view, and an itinerary request hands the same shop back to the view. As a lifecycle
 * observer, it first runs the interface's default handling and then disposes itself on ON_DESTROY.
 */
package com.telmerio.vls.app.shop.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.DisposableLifecycleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class ShopPresenterImpl @Inject constructor(
        val view: ShopView,
        val shop: Shop
) : ShopPresenter, DisposableLifecycleObserver {

    private val events = CompositeDisposable()
    /**
     * Returned by disposableMap so that DisposableLifecycleObserver can keep keyed groups of
     * subscriptions.
     */
    private val subscriptions: MutableMap<Any, CompositeDisposable> = mutableMapOf()

    override fun disposableMap(): MutableMap<Any, CompositeDisposable> {
        return subscriptions
    }

    override fun start() {
        renderShop()
    }

    override fun compositeDisposable(): CompositeDisposable {
        return events
    }

    override fun onItineraryRequested() {
        view.showItinerary(shop)
    }

    fun renderShop() {
        view.showShop(shop)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The interface's handling runs first, and only then does ON_DESTROY dispose the
        // presenter.
        super<DisposableLifecycleObserver>.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_DESTROY -> dispose()
            else -> {}
        }
    }
}
