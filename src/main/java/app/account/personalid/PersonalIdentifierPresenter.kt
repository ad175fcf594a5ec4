/*
 * Reads the personal identifier from the view, checks it against the contract's identifier type
 * and stores it in userChoices. A blank entry is stored as soon as save is called. A non-blank one
 * is stored only after validation passes, which runs when the returned Completable is subscribed.
 * The view shows loading, progress and errors around that call, with results observed on the
 * single scheduler.
 */
package app.account.personalid

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.accounts2.PersonalIdentifierCheck
import app.config.AppSettings
import com.telmerio.vls.app.account.complete.CompleteAccountUseCases
import com.telmerio.vls.app.account.complete.UserChoices
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import session.SchedulerProvider

/**
 * Present a form to the user in order to collect his personal identifier. It validates this personal identifier
 * according to the identifier type of the user's contract.
 *
 */
class PersonalIdentifierPresenter @Inject constructor(
    val view: PersonalIdentifierView,
    val userChoices: UserChoices,
    val useCases: CompleteAccountUseCases,
    val behavior: AppSettings,
    private val schedulers: SchedulerProvider
) : PersonalIdentifierActions, LifecycleEventObserver {

    private val disposables = CompositeDisposable()
    override fun onStart() { // Nothing to do here
    }

    override fun compositeDisposable(): CompositeDisposable = disposables

    override fun save(): Completable {

        // Read here, then read again by isIdentifierBlank, so both reads must return the same
        // text.
        val identifier = view.getPersonalIdentifier()

        // A blank entry skips the use case and completes at once; for example "   " is saved
        // without any validation call.
        return if (isIdentifierBlank()) {
            userChoices.personalIdentifier = identifier
            Completable.complete()
        } else {
            // With no identifier type in the contract, nothing is validated and userChoices keeps
            // its old value, yet the step still completes.
            behavior.contract.features.accountPersonalIdentifierType?.let { personalIdType ->
                val input = PersonalIdentifierCheck.Input(
                    personalIdType,
                    identifier
                )

                // doFinally hides the progress after both success and error. The identifier is
                // saved only on completion, and an error is shown and still passed on to the
                // subscriber.
                useCases.validatePersonalIdentifierUseCase.executeAsync(input)
                    .observeOn(schedulers.singleScheduler())
                    .doOnSubscribe { view.showLoading() }
                    .doFinally { view.hideProgress() }
                    .doOnComplete { userChoices.personalIdentifier = identifier }
                    .doOnError(view::showError)
            } ?: Completable.complete()
        }
    }

    fun isIdentifierBlank(): Boolean = view.getPersonalIdentifier().isBlank()

    /**
     * Only ON_START and ON_STOP are handled, and onStart does nothing, so no work starts before
     * save is subscribed.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }
}
