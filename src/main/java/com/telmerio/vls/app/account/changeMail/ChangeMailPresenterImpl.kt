/*
 * Checks the address first and stops with an invalid-address dialog and an error Completable.
 * Otherwise it builds a use-case input from the installation id and the address. It returns the
 * use case's Completable with view hooks attached, so nothing runs until the caller subscribes.
 * subscribeOn moves the work to schedulers.singleScheduler; loading shows on subscribe, hides on
 * completion or error, and an error also triggers showError.
 */
package com.telmerio.vls.app.account.changeMail

import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableContainer
import io.reactivex.rxjava3.core.Completable as ValidationSingle
import session.Installation
import session.SchedulerProvider
import app.account.usecase.ChangeEmailUseCase as ChangeMailUseCase
import app.util2.DefaultLocationProvider as InputValidator
import java.util.UUID
import javax.inject.Inject

class ChangeMailPresenterImpl @Inject constructor(
    val view: ChangeMailView,
    val useCases: ChangeMailUseCasesProvider,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : ChangeMailPresenter {

    /**
     * Exposed through compositeDisposable(); submitEmail adds nothing to it, because the caller
     * subscribes.
     */
    val disposables = DisposableContainer()
    override fun compositeDisposable() = disposables

    override fun submitEmail(email: String): ValidationSingle {
        // The check runs synchronously, so an invalid address never reaches the use case or
        // showLoading.
        if (InputValidator.isValidEmail(email)) {
            // The cast throws if id is null or not a UUID, before any Completable is built.
            val installId = accountManager.id as UUID
            val input = ChangeMailUseCase.Input(installId, email)
            // Loading is shown on subscribe and hidden on completion or error. An error also goes
            // to showError.
            return useCases
                    .changeMail.executeAsync(input)
                    .subscribeOn(schedulers.singleScheduler)
                    .doOnSubscribe { view.showLoading() }
                    .doOnTerminate { view.hideLoading() }
                    .doOnError { e -> view.showError(e) }
        }
        else {
            view.showInvalidEmailError()
            // StepException.Validation makes the caller's validation fail at once, after the
            // dialog has been requested.
            return ValidationSingle.error(StepException.Validation())
        }
    }

}
