/*
 * Validates reset input, runs the matching use case and reports progress and errors back through
 * ResetPasswordView. sendResetEmail and changePassword check the input locally first. Invalid
 * input shows a dialog and returns a Completable that fails with StepException.Validation, without
 * calling any use case. Valid input returns the use case chain with loading callbacks in
 * doOnSubscribe and doFinally and leaves it to the caller to subscribe. createSelfCareCase
 * subscribes itself and keeps its subscription in the composite. Lifecycle events are observed,
 * and ON_START and ON_STOP are forwarded.
 */
package com.telmerio.vls.app.account.reset

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCasePassword
import com.telmerio.vls.widget.stepper.StepException
import app.config.AppSettings
import contracts.ContractIdentityUseCase
import contracts.LoginUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import session.Installation
import session.SchedulerProvider
import app.usecase2.SelfCareCaseCreation
import app.util2.DefaultLocationProvider as Validator

class ResetPasswordPresenterImpl @Inject constructor(
    val view: ResetPasswordView,
    val useCases: ResetPasswordUseCases,
    private val schedulers: SchedulerProvider,
    private val accountManager: Installation,
    private val behavior: AppSettings
) : ResetPasswordPresenter, LifecycleEventObserver {

    /**
     * Holds the createSelfCareCase subscription; compositeDisposable() returns this same instance.
     */
    private val disposables = CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only start and stop are forwarded; every other event is ignored.
        when(event) {
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> { }
        }
    }

    override fun sendResetEmail(contractName: String?, email: String): Completable {
        return if (!Validator.isValidEmail(email)) {
            view.showEmailInvalid()
            // The validation error fails the Completable returned to the caller after the dialog
            // is shown.
            Completable.error(StepException.Validation())
        } else {
            useCases.resetPasswordUseCase.executeAsync(
                    ContractIdentityUseCase.Input(
                            contractName = contractName ?: behavior.contractCode,
                            email = email
                    )
            )
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showEmailLoading() }
            .doFinally { view.hideEmailLoading() }
            .doOnError { error ->
                view.showErrorDialog(error)
            }
        }
    }

    override fun changePassword(email: String, password: String): Completable {
        // Only the password is checked here; the email is passed through unvalidated.
        return if (!Validator.isValidPassword(password)) {
            view.showPasswordInvalid()
            Completable.error(StepException.Validation())
        } else {
            useCases.updateUserUseCase.executeAsync(
                    LoginUseCase.Input(
                            email = email,
                            password = password
                    )
            )
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showPasswordLoading() }
            .doFinally { view.hidePasswordLoading() }
            .doOnError { error ->
                view.showErrorDialog(error)
            }
                .ignoreElements()
        }
    }

    override fun createSelfCareCase() {

        // The cast throws unless the installation id is a non-null UUID.
        val accountId: UUID = accountManager.id as UUID
        val password = SelfCareCreateCasePassword()

        useCases.sendSelfCareUseCase.executeAsync(
            SelfCareCaseCreation.Input(
                accountId = accountId,
                selfCareCreateCase = password
            )
        )
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showLoading() }
            .doOnTerminate { view.hideProgress() }
            .subscribe(
                { result ->
                    if (result.isInError) {
                        // A result that reports an error is wrapped with its error code, so it
                        // uses the same dialog path as a thrown error.
                        val processError = Error(result.errorCode)
                        view.showErrorDialog(processError)
                    }
                    // The stepper advances on both paths, after the error dialog if one was shown.
                    view.returnToStepper()
                },
                { error ->
                    view.showErrorDialog(error)
                    view.returnToStepper()
                }
            )
            .addTo(compositeDisposable())
    }

    override fun compositeDisposable(): CompositeDisposable {
      return disposables
    }

    /**
     * Left empty, so ON_START does nothing in this presenter.
     */
    override fun onStart2() {
        /* ignore */
    }
}
