/*
 * Checks the e-mail and, when it is valid, requests account deletion through the use case while
 * the view's e-mail loading is shown and hidden. The presenter also routes start and stop
 * lifecycle events to onStart and onStop.
 */
package com.telmerio.vls.app.account.delete

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import session.SchedulerProvider
import app.signup.EmailAccountUseCase
import app.util2.DefaultLocationProvider

class DeleteAccountPresenterImpl @Inject constructor(
    val view: DeleteAccountView,
    val useCases: DeleteAccountUseCases,
    private val schedulers: SchedulerProvider
) : DeleteAccountPresenter, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    override fun compositeDisposable(): CompositeDisposable = disposables

    override fun onStart() {}

    override fun requestDeletion(email: String): Completable {
        // An invalid address shows the error dialog right away, when this method is called and
        // before anything subscribes. It then returns a StepException.Validation error without
        // contacting the use case.
        return if (DefaultLocationProvider.isValidEmail(email)) {
            // doOnSubscribe and doFinally work as a pair, so the loading shown on subscription is
            // hidden on completion, error or disposal alike.
            useCases.deleteAccount.executeAsync(EmailAccountUseCase.Input(email))
                .subscribeOn(schedulers.singleScheduler)
                .doOnSubscribe { view.showEmailLoading() }
                .doFinally { onRequestFinished() }
        } else {
            view.showInvalidEmail()
            Completable.error(StepException.Validation())
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    /**
     * Act on the deletion request being done: hide the e-mail loading.
     */
    private fun onRequestFinished() {
        view.hideEmailLoading()
    }
}
