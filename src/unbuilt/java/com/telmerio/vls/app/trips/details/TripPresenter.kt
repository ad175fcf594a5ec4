/*
 * Shows one trip's details: onStart displays the injected trip item, then refreshes it from the
 * server and replaces the held item with the result. Reward configurations load separately on
 * request. Both streams share the view's progress callbacks and store their subscriptions in
 * disposables.
 */
package com.telmerio.vls.app.trips.details

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ba.AccountManager
import session.SchedulerProvider
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.rxjava3.kotlin.addTo
import xf.RewardUseCases

internal class TripPresenter @Inject constructor(
  val view: TripView,
  val useCases: TripUseCases,
  private var tripItem: TripItem,
  private val accountManager: AccountManager,
  private val schedulers: SchedulerProvider
) : TripContract, LifecycleEventObserver {

  override val disposables: CompositeDisposable = CompositeDisposable()

  override fun onStart() {
    // Shows the injected item at once, so the screen has content before the refreshed trip
    // arrives.
    view.showTrip(tripItem)
    loadData()
  }

  @SuppressLint("CheckResult")
  override fun loadRewardConfigurations() {
    useCases.loadRewardConfigurations.invoke()
      .observeOn(schedulers.io())
      .doOnSubscribe { view.showProgress() }
      .doFinally { view.hideProgress() }
      .subscribe(
        { view.showRewardConfigurations(it) },
        { view.showRewardConfigurationsError(it) })
      .addTo(disposables)
  }

  @SuppressLint("CheckResult")
  fun loadData() {
    val token = accountManager.accountToken() as String
    // The request is built from the currently held tripItem plus the token; a null token makes the
    // cast above throw. Each success overwrites tripItem, so later loads and onOpenTrip use the
    // refreshed trip.
    useCases.loadData.execute(RewardUseCases.RewardParams(token, tripItem.toTripRequest()))
      .observeOn(schedulers.io())
      .doOnSubscribe { view.showProgress() }
      .doFinally { view.hideProgress() }
      .subscribe(
        { trip -> tripItem = trip; view.showTrip(trip) },
        { view.showErrorDialog(it) }
      ).addTo(disposables)
  }

  /**
   * Opens whichever item is held, which is the injected one until a load succeeds.
   */
  override fun onOpenTrip() = view.openTrip(tripItem)

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      // This observer never triggers onStart; only ON_STOP is forwarded.
      Lifecycle.Event.ON_STOP -> onStop()
      else -> Unit
    }
  }
}
