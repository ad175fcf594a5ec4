/*
 * Runs the sign-up email step. checkEmail checks the address format locally, then looks the email
 * up through getUser and turns the single Boolean answer into a Completable. True means no
 * verified user holds the email; false means one does or the lookup failed. Progress and errors go
 * to the view, and lifecycle events reach onStart and onStop through onStateChanged.
 */
package com.telmerio.vls.app.signup.step.email

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.vls.app.signup.SignUpUseCases
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import emailstep.SignUpEmailContract
import app.signup2.SignUpEmailView
import getuser.UserRequests
import io.reactivex.rxjava3.kotlin.addTo
import reactive.toCompletable
import session.SchedulerProvider
import timber.log.Timber
import app.util2.DefaultLocationProvider as InputValidator
import javax.inject.Inject

class SignUpEmailPresenter @Inject constructor(
    val view: SignUpEmailView,
    val useCases: SignUpUseCases,
    private val schedulers: SchedulerProvider
) : SignUpEmailContract, LifecycleEventObserver {
    /**
     * Holds each inner getUser subscription made by checkIdentity; the Completable returned from
     * checkEmail is not added here.
     */
    override val disposables = CompositeDisposable()

    // Emits true when the sign-up may go on with this email, false otherwise
    private fun checkIdentity(email: String, emitter: ObservableEmitter<Boolean>) {
        // The email is shown before the lookup starts, whatever its result.
        view.showEmail(email)

        // Observable.create runs checkIdentity once per subscription, so subscribing twice to one
        // checkEmail result sends two lookups.
        UserRequests.Email(email)
            .let { request ->
                useCases.getUser.execute(request)
            }
            .observeOn(schedulers.ui())
            .doOnSubscribe { showCheckProgress() }
            .doFinally { hideCheckProgress() }
            .subscribe({ emailVerification ->
                if (emailVerification.isVerified()) {
                    // A verified match means the email is taken, so the step must not pass.
                    view.showUserExists()
                    emitter.onNext(false)
                } else {
                    emitter.onNext(true)
                }
                // Each path emits exactly one value before completing.
                emitter.onComplete()
            }, { e ->
                if (e is RetrofitApiException && e.error.isNotFound()) {
                    // A not-found API error is the normal case for a new address, so it yields
                    // true instead of an error.
                    Timber.tag("SignUpActivity")
                        .v("The user does not exist yet, continuing sign-up")
                    emitter.onNext(true)
                } else {
                    // Any other failure is shown to the user and yields false, so the step never
                    // passes on a failed lookup.
                    Timber.tag("SignUpActivity")
                        .e(e, "An error occurred while checking identity existence")
                    view.showIdentityError(e)
                    emitter.onNext(false)
                }
                emitter.onComplete()
            })
            .addTo(disposables)
    }

    private fun showCheckProgress() {
        view.showCheckProgress()
    }

    private fun hideCheckProgress() {
        view.hideCheckProgress()
    }

    /**
     * An invalid email fails the step at once with StepException.Validation and never reaches
     * getUser.
     */
    fun checkEmail(email: String): Completable {
        // Format is checked first so a malformed address costs no network call.
        if (!InputValidator.isValidEmail(email)) {
            view.showEmailError()
            return Completable.error(StepException.Validation())
        }

        return Observable
            .create<Boolean> { emitter -> checkIdentity(email, emitter) }
            .toCompletable()
    }

    /**
     * Only ON_START and ON_STOP are forwarded; every other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    /**
     * Starting needs no work here.
     */
    override fun onStart() {
    }
}
