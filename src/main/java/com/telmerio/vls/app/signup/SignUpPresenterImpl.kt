/*
 * Presenter for the sign-up activation step. checkEmailVerified looks up the account by email,
 * shows the loading bar meanwhile, and switches the view to the done step only when the email is
 * verified. A lookup failure is only logged. Subscriptions go into the composite disposable.
 */
package com.telmerio.vls.app.signup

import accounts.AccountByEmailUseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import session.SchedulerProvider
import timber.log.Timber
import app.util2.DefaultLocationProvider

class SignUpPresenterImpl @Inject constructor(
    val view: SignUpView,
    val useCases: SignUpUseCases,
    private val schedulers: SchedulerProvider
) : SignUpPresenter,
    LifecycleEventObserver {

    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onStart2() {}

    override fun compositeDisposable(): io.reactivex.rxjava3.disposables.CompositeDisposable {
        return disposables
    }

    fun checkEmailVerified(email: String?) {
        // A null or invalid email does nothing at all, not even the loading bar.
        if (email != null && DefaultLocationProvider.isValidEmail(email)) {
            val input = AccountByEmailUseCase.AccountByEmailInput(email)
            useCases.getGetUser()
                .executeAsync(input)
                .observeOn(schedulers.singleScheduler())
                .doOnSubscribe {
                    view.showLoadingBar()
                }
                .doOnTerminate {
                    resetLoading()
                }
                .subscribe(
                    { user -> if (user.isEmailVerified) view.showDoneStep() },
                    VerificationErrorLogger
                )
                .addTo(compositeDisposable())
        }
    }

    private fun resetLoading() {
        view.hideLoadingBar()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                onStart2()
            }
            Lifecycle.Event.ON_STOP -> {
                onStop()
            }
            else -> {
            }
        }
    }

    /**
     * Logs the failure with a fixed tag; the user sees no error and stays on the current step.
     */
    private object VerificationErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.tag("SignUpActivity").e(e, "Unable to check if the user's email is verified")
        }
    }
}
