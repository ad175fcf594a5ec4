/*
 * Drives the phone-number step of account completion: it prefills the view from the stored account
 * and, on submit, sends a complete-account request. Lifecycle events reach onStateChanged, which
 * forwards start and stop to the presenter. submit first checks the phone number through the view,
 * then builds the request from UserChoices plus the entered number. Loading, success and error
 * feedback are attached to the use-case stream.
 */
package com.telmerio.vls.app.account.complete.step.phonenumber

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import com.telmerio.vls.app.account.complete.PhoneNumberStepUseCases
import com.telmerio.vls.app.account.complete.UserChoices
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ha.TripBehavior
import com.telmerio.vls.app.base.BasePresenter
import phonenumber.PhoneNumberStepView
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import ia.CompleteAccountRequest
import java.util.Date
import javax.inject.Inject
import y9.UriParser

class PhoneNumberStepPresenter @Inject constructor(
  val view: PhoneNumberStepView,
  val userChoices: UserChoices,
  val useCases: PhoneNumberStepUseCases,
  val behavior: TripBehavior,
  private val schedulers: SchedulerProvider
) : BasePresenter, LifecycleEventObserver {
  
  override val disposables = CompositeDisposable()
  
  override fun onStart() {
    showPhoneNumber()
  }
  
  fun showPhoneNumber() {
    // Prefills only when the stored account already has a phone number; otherwise the view is left
    // untouched.
    useCases.accountStore.account.phoneNumber?.let {
      view.showPhoneNumber(it, behavior.defaultCountryCode)
    }
  }
  
  /**
   * Build the complete account
   */
  private fun buildCompleteAccount(): Observable<Account> {
    val civility = userChoices.civility()
    val firstName = userChoices.firstName()
    val lastName = userChoices.lastName()
    
    // Civility, first name and last name are all required; if any is null the use case is never
    // called and the stream fails with StepException.Validation.
    if (civility != null && firstName != null && lastName != null) {
      // A missing birth date falls back to the current moment, formatted the same way.
      val birthDate = UriParser.Formatter.formatDate(userChoices.birthDate() ?: Date())
      val phoneNumber = UriParser.Formatter.formatPhoneNumber(
        view.enteredPhoneNumber(),
        view.selectedPhoneCode().country
      )
      val optOut = userChoices.optOut()
      
      // Loading is shown on subscription and hidden on completion, error or disposal. Each emitted
      // Account reaches onAccountCompleted. Errors are shown and still passed on to the
      // subscriber.
      return useCases
        .completeAccount
        .execute(
          CompleteAccountRequest(
            civility,
            firstName,
            lastName,
            birthDate,
            phoneNumber,
            optOut
          )
        )
        .observeOn(schedulers.io())
        .doOnSubscribe { view.showLoading() }
        .doFinally(view::hideLoading)
        .doOnNext(view::onAccountCompleted)
        .doOnError(view::showCompleteAccountError)
    } else {
      return Observable.error(StepException.Validation())
    }
  }
  
  fun isValid(): Boolean {
    return view.isPhoneNumberValid()
  }
  
  override fun submit(): Completable {
    // The valid path drops the emitted Account, so completion alone signals success.
    return if (isValid()) {
      buildCompleteAccount().ignoreElements()
    } else {
      view.showInvalidPhoneNumber()
      Completable.error(StepException.Validation())
    }
  }
  
  override fun defaultCountryCode(): String {
    return behavior.defaultCountryCode
  }
  
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    // ON_START fires each time the owner starts, so the prefill runs again on every start.
    when (event) {
      Lifecycle.Event.ON_START -> onStart()
      Lifecycle.Event.ON_STOP -> onStop()
      else -> Unit
    }
  }
}
