package app.password

import io.reactivex.rxjava3.core.Completable
import session.Disposable

/**
 * Validates the password step of sign-up: the returned Completable decides whether the stepper
 * moves on.
 */
interface PasswordPresenter : Disposable {
    fun validatePassword(email: String, password: String, contract: String?): Completable
}
