/*
 * Loads the signed-in installation's subscription periods and hands them to the view. onStart
 * calls loadSubscriptions, which runs the use case and observes results on the single scheduler.
 * On success it records whether a current battery subscription exists, then shows the items;
 * errors go to showError. hasHistory reports that recorded flag, and every load's subscription is
 * added to the shared composite disposable.
 */
package com.telmerio.vls.app.subscriptions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import io.reactivex.rxjava3.kotlin.addTo
import session.Installation
import session.SchedulerProvider
import subscriptions3.SubscriptionsUseCase
import javax.inject.Inject

internal class SubscriptionsPresenterImpl @Inject constructor(
    val view: SubscriptionsView,
    val useCases: SubscriptionUseCases,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : SubscriptionsPresenter, LifecycleEventObserver {
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Set after each successful load; true only when some battery item is not past.
     */
    private var loading: Boolean = false

    override fun onStart() {
        loadSubscriptions()
    }

    fun loadSubscriptions() {
        // Signed out (no installation id), nothing is loaded, as on the trips tab.
        val accountId = accountManager.id ?: return
        val params = SubscriptionsUseCase.Input(accountId)
        useCases.loadSubscriptions
            .executeAsync(params)
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .subscribe(
                io.reactivex.rxjava3.functions.Consumer<List<PeriodItem>> { items ->
                    // Flags whether any battery subscription is still current
                    val hasBatteryItems = items.takeIf {
                        // An empty list becomes null here and the elvis yields false, so [] gives
                        // false.
                        it.isNotEmpty()
                    }?.any {
                        it.subscription.type == Subscription.Type.BATTERY && !it.isPast
                    } ?: false
                    setLoading(hasBatteryItems)
                    view.showSubscriptions(items)
                    // Only the success path hides loading; on error, only showError is called.
                    view.hideLoading()
                },
                ShowErrorConsumer(view)
            )
            .addTo(compositeDisposable())
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    override fun compositeDisposable(): io.reactivex.rxjava3.disposables.CompositeDisposable = disposables

    override fun hasHistory(): Boolean {
        return loading
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_STOP is forwarded; every other event is ignored.
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    private class ShowErrorConsumer(
        private val view: SubscriptionsView
    ) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(error: Throwable) {
            view.showError(error)
        }
    }
}
