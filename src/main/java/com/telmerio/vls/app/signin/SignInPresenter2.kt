/*
 * Presenter for the sign-in screen. signIn checks the typed credentials, runs the login use case,
 * wipes the local database and hands the payload to the view. subscribe reads the email and id
 * from the installation, calls register on messagesRepository, wipes the database, then removes
 * the account and closes the view. handleAccountResult runs device registration and finishes the
 * view on success. Every subscription goes into the one CompositeDisposable returned by
 * compositeDisposable().
 */
package com.telmerio.vls.app.signin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import auth.OpenIDPayload as OpenIdPayload
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase
import com.telmerio.cyclocity.vls.domain.messages.exception.MessagesException
import app.config.AppSettings
import device.Device
import javax.inject.Inject
import app.login.LoginUseCase
import session.Installation
import session.SchedulerProvider
import app.subscription.RewardRegistry
import app.util2.DefaultLocationProvider

class SignInPresenter2 @Inject constructor(
    val view: SignInView,
    val useCases: SignInDependencies,
    private val behavior: AppSettings,
    private val database: VLSDatabase,
    private val accountManager: Installation,
    private val messagesRepository: RewardRegistry,
    private val schedulers: SchedulerProvider
) : SignInPresenter,
    LifecycleEventObserver {

    /**
     * Routes any device-registration failure to the register-device error UI; only
     * handleAccountResult uses it.
     */
    private class ErrorConsumer(private val view: SignInView) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            view.showRegisterDeviceError(t)
        }
    }

    private class ResultConsumer(private val view: SignInView) : io.reactivex.rxjava3.functions.Consumer<OpenIdPayload> {
        override fun accept(t: OpenIdPayload) {
            view.onAccountAuthenticated(t)
        }
    }

    /**
     * Holds every subscription made here; disposing it is left to whoever calls
     * compositeDisposable().
     */
    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onStart2() {
        view.restoreEmail()
    }

    override fun signIn() {
        val email = view.getEmail()
        val password = view.getPassword()
        // If either check fails, no request is made and the view gets both raw values through
        // validateCredentials.
        val isEmailValid = DefaultLocationProvider.isValidEmail(email)
        val isPasswordValid = DefaultLocationProvider.isValidPassword(password)
        if (isEmailValid && isPasswordValid) {
            // The input reads the fields from the view again rather than reusing the validated
            // locals.
            val data = LoginUseCase.Input(view.getEmail(), view.getPassword())
            // The view callbacks and the result run on singleScheduler, while the database wipe
            // runs on computationScheduler. doFinally hides progress on success, error or
            // disposal.
            useCases.signIn
                .executeAsync(data)
                .observeOn(schedulers.singleScheduler())
                .doOnSubscribe {
                    view.showProgress()
                }
                .doFinally {
                    view.hideProgress()
                }
                .observeOn(schedulers.computationScheduler())
                .doOnNext {
                    // The wipe runs for each emitted payload before ResultConsumer receives it. If
                    // clearAllData throws, the error handler below gets the exception instead.
                    database.clearAllData()
                }
                .observeOn(schedulers.singleScheduler())
                .subscribe(
                    ResultConsumer(view),
                    { error: Throwable ->
                        if (error is MessagesException.Register) {
                            // Only MessagesException.Register gets the register-device error UI;
                            // every other error goes to the generic showError.
                            view.showRegisterDeviceError(error)
                        } else {
                            view.showError(error)
                        }
                    }
                )
                .addTo(compositeDisposable())
        } else {
            view.validateCredentials(email, password)
        }
    }

    /**
     * The email is stored as the installation tag before the view is closed. subscribe later
     * reads it back with getTag.
     */
    private fun saveSessionAndNavigate(tag: String) {
        // The tag passed in is the email read in subscribe, so the account removed is the one
        // keyed by that email.
        accountManager.removeAccount(tag)

        view.hideProgress()

        view.cancel()
    }

    override fun compositeDisposable(): io.reactivex.rxjava3.disposables.CompositeDisposable {
        return this.disposables
    }

    override fun subscribe() {
        // Both values must be present; if either is null, the view is closed at once and nothing
        // is registered.
        val email = accountManager.email
        val key = accountManager.id

        if (email != null && key != null) {
            // isTokenExpired is passed as the second argument to register.
            val optOut = accountManager.isTokenExpired
            messagesRepository
                .register(key, optOut)
                .observeOn(schedulers.singleScheduler())
                .doOnSubscribe {
                    view.showProgress()
                }
                .observeOn(schedulers.computationScheduler())
                .doOnNext {
                    database.clearAllData()
                }
                .observeOn(schedulers.singleScheduler())
                .doFinally {
                    // doFinally runs on success, error or disposal, so account removal and closing
                    // the view happen whatever register does. IgnoreErrorConsumer swallows the
                    // errors, and saveSessionAndNavigate does the only hideProgress on this path.
                    saveSessionAndNavigate(email)
                }
                .subscribe(IgnoreResultConsumer, IgnoreErrorConsumer)
                .addTo(compositeDisposable())
        } else {
            view.cancel()
        }
    }

    /**
     * The Device emitted by register is discarded.
     */
    private object IgnoreResultConsumer : io.reactivex.rxjava3.functions.Consumer<Device> {
        override fun accept(t: Device) {
            // we ignore the result
        }
    }

    private object IgnoreErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // errors are ignored
        }
    }

    override fun register() {
        // The feature flag chooses between the migration dialog and password recovery.
        if (behavior.contract.features.displayCtaMigration) {
            // The path is appended with no separator, so webUrl must end with a slash.
            val url = behavior.webUrl + "account/migration/login"
            view.showMigrationDialog(url)
        } else {
            view.openPasswordRecovery()
        }
    }

    /**
     * Only ON_START and ON_STOP are forwarded; every other event is ignored.
     */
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

    override fun handleAccountResult() {
        // A fresh registerDevice stream is built on each call, with progress shown around it; a
        // success finishes the view with success.
        useCases.registerDevice
            .build()
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe {
                view.showProgress()
            }
            .doFinally {
                view.hideProgress()
            }
            .subscribe(
                {
                    view.finishWithSuccess()
                },
                ErrorConsumer(view)
            )
            .addTo(compositeDisposable())
    }
}
