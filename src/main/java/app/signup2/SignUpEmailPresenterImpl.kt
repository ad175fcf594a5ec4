package app.signup2

import accounts.AccountByEmailUseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import app.config.AppSettings
import auth.User as UserAccount
import com.telmerio.vls.app.signup.SignUpUseCases
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer
import session.Disposable
import javax.inject.Inject
import session.SchedulerProvider
import timber.log.Timber
import app.util2.DefaultLocationProvider

/**
 * Implementation of the presenter for handling the email step in sign-up
 *
 * Manages the flow for validating email format and checking for account existence.
 * Interacts with the SignUpUseCases to perform email checks and coordinates with
 * the view to update the UI based on validation results.
 */
class SignUpEmailPresenterImpl @Inject constructor(
    val view: SignUpEmailView,
    val useCases: SignUpUseCases,
    private val schedulers: SchedulerProvider,
    private val behavior: AppSettings
) : SignUpEmailPresenter, LifecycleEventObserver {

    /**
     * Holds every email-check subscription and is returned by compositeDisposable.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Nothing is loaded on start; work begins only when submitEmail is called.
     */
    override fun onStart2() {}

    override val compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable get() = disposables

    /**
     * Starts the presenter on ON_START and disposes it on ON_STOP
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    /**
     * A badly formatted email fails at once with StepException.Validation and makes no remote
     * call; otherwise the Boolean given to the subscriber decides whether the step continues.
     */
    fun submitEmail(email: String): io.reactivex.rxjava3.core.Completable {
        // Validates the email format locally before checking it remotely
        return if (!DefaultLocationProvider.isValidEmail(email)) {
            view.showInvalidEmail()
            io.reactivex.rxjava3.core.Completable.error(StepException.Validation())
        } else {
            Observable.create<Boolean> { subscriber ->
                checkEmail(email, subscriber)
            }.subscribeOn(schedulers.singleScheduler())
                // A false answer stops the step, as an invalid email does.
                .flatMapCompletable { if (it) io.reactivex.rxjava3.core.Completable.complete() else io.reactivex.rxjava3.core.Completable.error(StepException.Validation()) }
        }
    }

    /**
     * Checks if an email is already associated with an existing account
     *
     * Performs a remote check to determine if the account exists and if the
     * identity check is required for the current contract.
     */
    private fun checkEmail(
        email: String,
        subscriber: ObservableEmitter<Boolean>
    ) {
        // Tells the view which email is being checked before the request is built.
        view.showEmailVerifying(email)
        val input = AccountByEmailUseCase.AccountByEmailInput(email)
        // Both the result consumer and the error consumer write exactly one value to the
        // subscriber and then call onComplete() on it.
        useCases.getGetUser()
            .executeAsync(input)
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe(SignUpEmailCheckStarter(this))
            .doFinally { onEmailCheckFinished(this) }
            .subscribe(
                SignUpEmailUserConsumer(
                    this,
                    subscriber
                ),
                SignUpEmailErrorConsumer(subscriber, this)
            )
            .addTo(compositeDisposable)
    }

    private class SignUpEmailCheckStarter(
        private val presenter: SignUpEmailPresenterImpl
    ) : Consumer<io.reactivex.rxjava3.disposables.Disposable> {
        override fun accept(t: io.reactivex.rxjava3.disposables.Disposable) {
            presenter.view.showLoading()
        }
    }

    private class SignUpEmailUserConsumer(
        private val presenter: SignUpEmailPresenterImpl,
        private val subscriber: ObservableEmitter<Boolean>
    ) : Consumer<UserAccount> {
        override fun accept(t: UserAccount) {
            // If identity check is required for this contract and the user already exists,
            // we'll continue sign-up but alert the user
            val otherContract = t.contractCode
            // Continue with a warning only if the identity check is required, the email is
            // verified, and the account's contract code is non-null and differs from the app's.
            if (presenter.behavior.contract.features.isIdentityCheckRequired
                && t.isEmailVerified
                && otherContract != null
                && presenter.behavior.contractCode != otherContract
            ) {
                presenter.view.showEmailUsedOnOtherContract(otherContract)
                Timber.tag("SignUpActivity")
                    .v("The email is already used on another contract, continuing sign-up")
                subscriber.onNext(true)
            } else if (t.isEmailVerified) {
                // The email is already registered, the sign-up does not continue
                presenter.view.showEmailAlreadyRegistered()
                // A verified email with no other-contract case stops the sign-up.
                subscriber.onNext(false)
            } else {
                // An unverified email lets the sign-up continue without any message.
                subscriber.onNext(true)
            }
            // Reached after every branch, so it always follows exactly one value.
            subscriber.onComplete()
        }
    }

    private class SignUpEmailErrorConsumer(
        private val subscriber: ObservableEmitter<Boolean>,
        private val presenter: SignUpEmailPresenterImpl
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // If an error occurs during identity check, we will check if it's a NOT_FOUND
            // (as expected if the identity does not exist), otherwise we will not let the user continue
            if (t is RetrofitApiException && t.error.isUserNotFound) {
                // A not-found API error means no account exists yet, which is the expected case
                // for a new user.
                Timber.tag("SignUpActivity")
                    .v("The user does not exist yet, continuing sign-up")
                subscriber.onNext(true)
            } else {
                // Any other error, including errors that are not API errors, stops the step and is
                // shown to the user.
                Timber.tag("SignUpActivity")
                    .e(t, "An error occurred while checking identity existence")
                presenter.view.showIdentityCheckError(t)
                subscriber.onNext(false)
            }
            // Reached after both branches, so it always follows exactly one value.
            subscriber.onComplete()
        }
    }

    private fun onEmailCheckFinished(presenter: SignUpEmailPresenterImpl) {
        // Hides the loading state shown when the check subscription starts.
        presenter.view.hideLoading()
    }
}
