package app.account.personalid

import io.reactivex.rxjava3.core.Completable
import session.Disposable

/**
 * Interface between the view and the presenter
 *
 */
interface PersonalIdentifierActions : Disposable {
    /**
     * Save the current form into userChoices and validate it against the current contract.
     * @return A [Completable] that will complete if personal identifier is valid and return an error if not.
     */
    fun save(): Completable
}
