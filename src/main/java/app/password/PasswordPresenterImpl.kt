/*
 * Runs the sign-up password step. validatePassword checks the password locally, then builds a
 * user-creation request whose progress and failure reach the view, and the stepper's outcome
 * follows the returned Completable. As a lifecycle observer it calls onStop on ON_STOP, and
 * compositeDisposable() hands the Disposable interface its container.
 */
package app.password

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import auth.CreateUser
import com.telmerio.vls.app.signup.SignUpUseCases
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import session.SchedulerProvider
import userquery.UserQuery
import app.util2.DefaultLocationProvider as InputValidator

/**
 * An invalid password fails the step at once; a valid one creates the user, and the step ends
 * with that request.
 */
class PasswordPresenterImpl @Inject constructor(
    val view: PasswordView,
    val useCases: SignUpUseCases,
    private val schedulers: SchedulerProvider
) : PasswordPresenter, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    override fun compositeDisposable(): CompositeDisposable = disposables

    override fun validatePassword(email: String, password: String, contract: String?): Completable {
        // An invalid password never leaves the device: the error shows at once, and the
        // Completable fails with StepException.Validation.
        if (!InputValidator.isValidPassword(password)) {
            view.showInvalidPasswordError()
            return Completable.error(StepException.Validation())
        }
        // Nothing runs until the stepper subscribes. Subscribing focuses the input, the view
        // callbacks after observeOn run on the single scheduler, and ignoreElements drops the
        // created user, keeping only completion or error.
        return useCases.getCreateUser()
            .executeAsync(UserQuery.Input(CreateUser(email, password, null, contract)))
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.focusPasswordInput() }
            .doFinally { view.clearPasswordError() }
            .doOnError { view.showPasswordError(it) }
            .ignoreElements()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) onStop()
    }
}
