/*
 * Drives the trip-end screen. A lifecycle start loads the rider's subscription, and on request the
 * presenter loads reward configurations or submits a bike rating. Results, loading or progress
 * indicators, and errors are all pushed to the view. Each Rx subscription is added to the shared
 * disposables container, and onStateChanged routes ON_START and ON_STOP from the lifecycle.
 */
package com.telmerio.vls.app.trips.end

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ba.AccountManager
import session.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ed.TripNotifier
import ha.TripBehavior
import ii.TripEndContract
import trip.end.TripEndUseCases
import trip.end.TripEndView
import javax.inject.Inject
import io.reactivex.rxjava3.kotlin.addTo
import yc.SubscriptionUseCases
import zf.RateBikeUseCases

internal class TripEndPresenter @Inject constructor(
  val view: TripEndView,
  val useCases: TripEndUseCases,
  private val notification: TripNotifier,
  private val behavior: TripBehavior,
  private val accountManager: AccountManager,
  private val schedulers: SchedulerProvider
) : TripEndContract, LifecycleEventObserver {

  override val disposables = CompositeDisposable()

  override fun onStart() {
    loadSubscription()
  }

  @SuppressLint("CheckResult")
  fun loadSubscription() {
    // Without an account token no request is made and the screen is dismissed instead.
    accountManager.accountToken()?.let {
      val params = SubscriptionUseCases.SubscriptionParams(it, notification.subscriptionId())
      useCases.loadSubscription.execute(params)
        .observeOn(schedulers.io())
        .doOnSubscribe { view.showLoading() }
        .subscribe(
          { info ->
            view.showSubscription(info.details(), notification)
            // The subscription details are always shown first, then the contract state picks the
            // next step: open the subscription or prompt to subscribe.
            if (behavior.contract.contractState().isSubscribed) {
              view.openSubscription(notification)
            } else {
              view.showSubscribePrompt()
            }
            view.hideLoading()
          }, { view.showLoadDataError(it) }
        )
        .addTo(disposables)
    } ?: view.dismiss()
  }

  override fun loadRewardConfigurations() {
    useCases.loadRewardConfigurations.invoke()
      .observeOn(schedulers.io())
      .doOnSubscribe { view.showProgress() }
      .doFinally { view.hideProgress() }
      .subscribe(
        { view.showRewardConfigurations(it) },
        { view.showErrorDialog(it) }
      ).addTo(disposables)
  }

  override fun rateBike(broken: Boolean, comment: String?) {
    // A signed-in account is required, because the cast throws on a null token, and toLong throws
    // if the trip id string is not numeric.
    val token = accountManager.accountToken() as String
    val tripId = notification.tripIdString().toLong()
    val notificationId = notification.notificationId()
    val param = RateBikeUseCases.RateBikeParams(token, tripId, notificationId, broken, comment)
    useCases.rateBike.execute(param)
      .observeOn(schedulers.io())
      .doOnSubscribe { view.showProgress() }
      .doFinally { view.hideProgress() }
      .subscribe(
        { view.showRateBikeResult(it) },
        { view.showRateBikeError(it) }
      ).addTo(disposables)
  }

  override fun onRateBikeClicked() {
    // The rate screen opens only when the current subscription value parses as a Long, so "42"
    // opens it with 42 and non-numeric text does nothing.
    useCases.loadSubscription.current().get().orNull().toLongOrNull()?.also {
      view.openRateBike(it, notification)
    }
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    // Only start and stop are acted on, and every other lifecycle event is ignored.
    when (event) {
      Lifecycle.Event.ON_START -> onStart()
      Lifecycle.Event.ON_STOP -> onStop()
      else -> Unit
    }
  }
}
