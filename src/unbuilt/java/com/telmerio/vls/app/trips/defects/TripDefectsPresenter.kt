/*
 * Presents a trip's defects screen: each lifecycle start loads the defects for the notifier's id,
 * and a create request builds a defect from the view's form and submits it. Both requests run as
 * RxJava streams whose subscriptions are added to the shared disposables, with progress shown on
 * subscribe and results or errors passed to the view. ON_START and ON_STOP from the lifecycle are
 * forwarded to onStart and onStop.
 */
package com.telmerio.vls.app.trips.defects

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ba.AccountManager
import session.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ed.TripNotifier
import hi.DefectsPresenter
import hi.DefectsUseCases
import hi.DefectsView
import javax.inject.Inject
import io.reactivex.rxjava3.kotlin.addTo
import vf.DefectUseCases

internal class TripDefectsPresenter @Inject constructor(
  private val notification: TripNotifier,
  private val tripId: Long,
  val view: DefectsView,
  val useCases: DefectsUseCases,
  private val accountManager: AccountManager,
  private val schedulers: SchedulerProvider
) : DefectsPresenter, LifecycleEventObserver {

  override val disposables: CompositeDisposable = CompositeDisposable()

  override fun onStart() {
    loadData()
  }

  override fun createDefect() {
    // The notifier's id is widened to Long; form data, comment and urgency are read from the view
    // at call time, and the cast throws if the account has no token.
    val createDefectParams = DefectUseCases.CreateDefectParams(
      token = accountManager.accountToken() as String,
      tripId = tripId,
      notificationId = notification.notificationId().toLong(),
      defectFormData = view.defectFormData(),
      comment = view.defectComment(),
      isUrgent = view.isUrgent()
    )

    // On success the view gets the same notification id that was sent in the params; doFinally
    // hides progress after either outcome.
    useCases.createDefect.execute(createDefectParams)
      .observeOn(schedulers.io())
      .doOnSubscribe { view.showCreateDefectProgress() }
      .doFinally { view.hideCreateDefectProgress() }
      .subscribe(
        { view.showDefectCreated(createDefectParams.notificationId) },
        { view.showCreateDefectError(it) }
      ).addTo(disposables)
  }

  @SuppressLint("CheckResult")
  fun loadData() {
    // Keyed by the notification id rather than the injected tripId.
    useCases.loadData.execute(notification.notificationId().toLong())
      .observeOn(schedulers.io())
      .doOnSubscribe { view.showLoadDataProgress() }
      .subscribe(
        { defects -> view.showDefects(defects) },
        { error -> view.showLoadDataError(error) }
      )
      .addTo(disposables)
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      // Reloads on every ON_START, so returning to the screen refreshes the defects.
      Lifecycle.Event.ON_START -> onStart()
      Lifecycle.Event.ON_STOP -> onStop()
      else -> Unit
    }
  }
}
