/*
 * Drives the trip end dialog. Each action builds an input from the injected notification and the
 * installation id, runs a use case, moves results onto the single scheduler, and forwards loading,
 * data and error states to the view. Every subscription is added to one CompositeDisposable, which
 * compositeDisposable exposes. As a lifecycle observer, the presenter loads the subscription on
 * ON_START and calls onStop on ON_STOP.
 */
package trip.end

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import app.config.AppSettings
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.trips.GetTripReport
import session.Installation
import session.SchedulerProvider
import app.usecase.SubscriptionPeriodsUseCase

import java.util.UUID
import javax.inject.Inject

class TripEndPresenterImpl @Inject constructor(
    val view: TripEndView,
    val useCases: TripEndUseCases,
    private val notification: TripEndedNotification,
    private val behavior: AppSettings,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : TripEndPresenter, LifecycleEventObserver {

    /**
     * Collects the rating, subscription and reward requests so they can be disposed together.
     */
    val disposables = CompositeDisposable()
    override fun compositeDisposable() = disposables

    override fun rateBike(recommended: Boolean, defectCode: String?) {
        val input = GetTripReport.Input(
            accountId = accountManager.id as UUID,
            tripId = notification.tripId,
            bikeId = notification.bikeNumber,
            recommended,
            defectCode
        )

        // doOnSubscribe shows loading before the request starts, and doFinally hides it after
        // success, error or disposal, so showLoading and hideProgress stay paired.
        useCases.rateBike.executeAsync(input)
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideProgress() }
            .subscribe({ view.showRatingResult(it) }, { view.showRatingError(it) })
            .addTo(disposables)
    }

    override fun onTripEnded() {
        view.showTripEnded(notification)
    }

    override fun onStart2() {
        loadSubscription()
    }

    fun loadSubscription() {
        // With no installation id, nothing is loaded and the dialog is dismissed instead.
        accountManager.id?.also { customerId ->
            val input = SubscriptionPeriodsUseCase.Input(
                customerId,
                notification.subscriptionId
            )

            useCases.loadSubscription.executeAsync(input)
                .observeOn(schedulers.singleScheduler())
                .doOnSubscribe { view.showSubscriptionLoading() }
                .subscribe({
                    // The offer is shown first. Then the rewards feature flag picks either the
                    // subscribed layout, which receives the notification, or the standard layout.
                    view.showPeriodOffer(it.offer, notification)

                    if (behavior.contract.features().isSubscribedTripEnd()) {
                        view.showSubscribedEnd(notification)
                    } else {
                        view.showStandardEnd()
                    }

                    // Loading is hidden only on success; the error path hands the Throwable to
                    // showSubscriptionError.
                    view.hideSubscriptionLoading()
                }, { view.showSubscriptionError(it) })
                .addTo(disposables)
        } ?: run {
            view.dismiss()
        }
    }

    override fun loadRewardConfigurations() {
        // Uses the same showLoading and hideProgress pair as rateBike.
        useCases.loadRewardConfigurations.get()
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideProgress() }
            .subscribe({ view.showRewardConfigurations(it) }, { view.showRewardsError(it) })
            .addTo(disposables)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }
}

/**
 * The subscribed end layout shows the rewards points of the trip.
 */
private fun app.contract2.AppConfig.isSubscribedTripEnd(): Boolean = isRewardsEnabled()
