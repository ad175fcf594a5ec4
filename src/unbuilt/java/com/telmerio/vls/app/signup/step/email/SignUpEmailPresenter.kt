package com.telmerio.vls.app.signup.step.email

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.vls.app.signup.SignUpUseCases
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import emailstep.SignUpEmailContract
import emailstep.SignUpEmailView
import getuser.UserRequests
import reactive.addTo
import reactive.toCompletable
import schedulers.SchedulerProvider
import timber.log.Timber
import validation.InputValidator
import javax.inject.Inject

class SignUpEmailPresenter @Inject constructor(
    val view: SignUpEmailView,
    val useCases: SignUpUseCases,
    private val schedulers: SchedulerProvider
) : SignUpEmailContract, LifecycleEventObserver {
    override val disposables = CompositeDisposable()

    // Emits true when the sign-up may go on with this email, false otherwise
    private fun checkIdentity(email: String, emitter: SingleEmitter<Boolean>) {
        // The email is shown before the lookup starts, whatever its result.
        view.showEmail(email)

        UserRequests.Email(email)
            .let { request ->
                useCases.getUser.execute(request)
            }
            .f0(schedulers.ui())
            .E { showCheckProgress() }
            .w { hideCheckProgress() }
            .u0({ emailVerification ->
                if (emailVerification.isVerified()) {
                    view.showUserExists()
                    emitter.d(false)
                } else {
                    emitter.d(true)
                }
                emitter.b()
            }, { e ->
                if (e is RetrofitApiException && e.error.isNotFound()) {
                    Timber.tag("SignUpActivity")
                        .m("The user does not exist yet, continuing sign-up")
                    emitter.d(true)
                } else {
                    // Any other failure is shown to the user and yields false, so the step never
                    // passes on a failed lookup.
                    Timber.tag("SignUpActivity")
                        .c(e, "An error occurred while checking identity existence")
                    view.showIdentityError(e)
                    emitter.d(false)
                }
                emitter.b()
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
        if (!InputValidator.isValidEmail(email)) {
            view.showEmailError()
            return Completable.error(StepException.Validation())
        }

        return Single
            .p<Boolean> { emitter -> checkIdentity(email, emitter) }
            .toCompletable()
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
