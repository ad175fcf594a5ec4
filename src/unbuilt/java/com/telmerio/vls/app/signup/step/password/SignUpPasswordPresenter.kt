/*
 * Runs the password step of sign-up. A password that fails the check shows a field error and
 * returns a failed Completable. Otherwise a create-user request is built and run through the use
 * case, observed on the UI scheduler. Progress is shown on subscribe, hidden when the stream ends,
 * and errors are passed to the view. Lifecycle start and stop events are routed to onStart and
 * onStop.
 */
package com.telmerio.vls.app.signup.step.password

import account.SignUpRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Completable
import com.telmerio.vls.app.signup.SignUpUseCases
import com.telmerio.vls.widget.stepper.StepException
import createuser.UserRequests
import io.reactivex.rxjava3.disposables.CompositeDisposable
import passwordstep.SignUpPasswordContract
import signup.password.SignUpPasswordView
import reactive.toCompletable
import session.SchedulerProvider
import app.util2.DefaultLocationProvider as InputValidator
import javax.inject.Inject

class SignUpPasswordPresenter @Inject constructor(
    val view: SignUpPasswordView,
    val useCases: SignUpUseCases,
    private val schedulers: SchedulerProvider
) : SignUpPasswordContract, LifecycleEventObserver {
    override val disposables = CompositeDisposable()

    /**
     * The request runs only when the caller subscribes, but a rejected password calls the view at
     * once, before any subscription.
     */
    fun signUp(email: String, password: String, fullName: String?): Completable {
        if (!InputValidator.isValidPassword(password)) {
            view.showPasswordError()
            return Completable.error(StepException.Validation())
        }

        // The third request argument is null here. doFinally hides progress after success, error
        // or disposal, so the spinner from doOnSubscribe is not left showing.
        return SignUpRequest(email, password, null, fullName)
            .let { request ->
                UserRequests.CreateUser(request)
            }
            .let { event ->
                useCases.createUser.execute(event)
            }
            .observeOn(schedulers.ui())
            .doOnSubscribe { showSignUpProgress() }
            .doFinally { hideSignUpProgress() }
            .doOnError { e -> showSignUpError(e) }
            .toCompletable()
    }

    private fun showSignUpProgress() {
        view.showSignUpProgress()
    }

    private fun hideSignUpProgress() {
        view.hideSignUpProgress()
    }

    private fun showSignUpError(e: Throwable) {
        view.showSignUpError(e)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    override fun onStart() {
    }
}
