/*
 * Drives the phone number step of account completion. On each lifecycle start it prefills the
 * number from the loaded account. save() first asks the view to validate, then builds a
 * CompleteAccount2 from the earlier UserChoices plus the view's number, and runs the
 * completeAccount use case. The view hears about loading, success and errors through side effects
 * on that stream, while save() gives its caller only completion or failure.
 */
package phonenumber

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.CompleteAccount2
import com.telmerio.vls.app.account.complete.CompleteAccountUseCases
import com.telmerio.vls.app.account.complete.UserChoices
import com.telmerio.vls.widget.stepper.StepException
import app.config.AppSettings
import app.format.Formatting
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Inject
import session.SchedulerProvider

class PhoneNumberStepPresenter @Inject constructor(
    val view: PhoneNumberStepView,
    val userChoices: UserChoices,
    val useCases: CompleteAccountUseCases,
    val behavior: AppSettings,
    private val schedulers: SchedulerProvider
) : PhoneNumberStepContract, LifecycleEventObserver {

    /**
     * Exposed through compositeDisposable(); nothing in this class adds to it directly.
     */
    private val disposables = CompositeDisposable()

    /**
     * Runs on every ON_START, so the prefill is retried each time the owner starts again.
     */
    override fun onStart() {
        restorePhoneNumber()
    }

    override fun compositeDisposable(): CompositeDisposable = disposables

    override val countryCode: String
        get() = behavior.countryCode

    override fun save(): Completable {
        // An invalid number shows the view's error and fails at once with
        // StepException.Validation, without calling the use case.
        return if (isPhoneNumberValid()) {
            // The emitted Account is dropped here; the view already gets it in doOnNext, so the
            // caller sees only completion or the error.
            createAccount().ignoreElements()
        } else {
            view.showValidationError()
            Completable.error(StepException.Validation())
        }
    }

    /**
     * The presenter keeps no validation rule of its own; the answer comes from the view.
     */
    fun isPhoneNumberValid(): Boolean = view.isPhoneNumberValid()

    private fun createAccount(): Observable<Account> {
        val sex = userChoices.sex
        val firstName = userChoices.firstName
        val lastName = userChoices.lastName
        // If sex, first name or last name from earlier steps is null, the result is an error
        // Observable, with no request and no view callback.
        return if (sex != null && firstName != null && lastName != null) {
            // A missing birth date falls back to the current date before formatting.
            val since = userChoices.birthDate.let { Formatting.Iso.formatDate(it ?: Date()) }
            // The country comes from the phone code chosen in the view, not from
            // behavior.countryCode.
            val phoneNumber = Formatting.Iso.formatPhoneE164(
                view.phoneNumber,
                view.phoneCode.country
            )
            // Arguments are passed by position, so this order must match the CompleteAccount2
            // constructor.
            val account = CompleteAccount2(
                sex,
                lastName,
                firstName,
                since,
                phoneNumber,
                userChoices.personalIdentifier
            )
            // onAccountCreated, showError and hideProgress after a terminal event run on
            // schedulers.singleScheduler(), while showLoading runs on the subscribing thread.
            useCases.completeAccount.executeAsync(account)
                .observeOn(schedulers.singleScheduler())
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideProgress() }
                .doOnNext { view.onAccountCreated(it) }
                .doOnError { view.showError(it) }
        } else {
            Observable.error(StepException.Validation())
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            // onStop is inherited rather than overridden here; every other event is ignored.
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    fun restorePhoneNumber() {
        // Prefills only when the current account already has a number; otherwise the field is left
        // untouched.
        // The step starts with the activity, before its account is loaded: nothing to fill in then.
        runCatching { useCases.loadAccount.account }.getOrNull()?.phoneNumber?.let {
            // The prefilled number is paired with the app's configured country code, not with a
            // code taken from the account.
            view.fillPhoneNumber(it, behavior.countryCode)
        }
    }
}
