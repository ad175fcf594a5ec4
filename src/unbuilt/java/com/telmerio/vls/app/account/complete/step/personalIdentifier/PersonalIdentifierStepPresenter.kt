/*
 * Validates the personal identifier step of account completion and stores the entered identifier
 * in the shared user choices. validateStep reads the identifier from the view once, then either
 * saves a blank entry at once or returns a remote validation Completable that saves only when it
 * completes. That Completable does nothing until the caller subscribes; the loading, saving and
 * error display all happen then, on the UI scheduler. ON_START and ON_STOP events are forwarded to
 * onStart and onStop through onStateChanged.
 */
package com.telmerio.vls.app.account.complete.step.personalIdentifier

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.telmerio.vls.app.account.complete.CompleteAccountUseCases
import com.telmerio.vls.app.account.complete.UserChoices
import identifierstep.PersonalIdentifierPresenterContract
import app.account.personalid.PersonalIdentifierView
import identifier.PersonalIdentifierUseCase
import behavior.TripBehavior
import javax.inject.Inject

class PersonalIdentifierStepPresenter @Inject constructor(
    val view: PersonalIdentifierView,
    val userChoices: UserChoices,
    val useCases: CompleteAccountUseCases,
    val behavior: TripBehavior,
    private val schedulers: SchedulerProvider
) : PersonalIdentifierPresenterContract, LifecycleEventObserver {

    override val disposables: CompositeDisposable = CompositeDisposable()

    @Suppress("UNUSED_PARAMETER")
    private fun showValidationLoading(c: Disposable) {
        view.showLoading()
    }

    private fun saveIdentifier(personalIdentifier: String) {
        userChoices.saveIdentifier(personalIdentifier)
    }

    override fun validateStep(): Completable {
        // This captured value is what gets saved on both paths. isIdentifierBlank reads the view
        // again.
        val identifier = view.getIdentifier()

        return when {
            // A blank identifier skips remote validation but is still saved, so a whitespace-only
            // entry is stored unchanged.
            isIdentifierBlank() -> {
                // The save runs when validateStep is called, not on subscription, because the
                // Completable returned next has already completed.
                userChoices.saveIdentifier(identifier)
                Completable.complete()
            }

            else -> {
                // Without validation data there is nothing to check remotely
                behavior.contract.subscription
                    .validationData()
                    ?.let {
                        // If validationData() is null, the step completes and a non-blank
                        // identifier is never saved.
                        PersonalIdentifierUseCase.PersonalIdentifierParams(
                            it,
                            identifier
                        )
                    }?.let {
                        // doFinally wraps the steps below it, so on success the identifier is
                        // saved before showValidationSuccess runs. showValidationSuccess is also
                        // called after an error or a disposal.
                        useCases
                            .validatePersonalIdentifier
                            .execute(it)
                            .observeOn(schedulers.ui())
                            .doOnSubscribe(::showValidationLoading)
                            .doFinally(view::showValidationSuccess)
                            .doOnComplete { saveIdentifier(identifier) }
                            .doOnError(view::showValidateStepError)
                    } ?: Completable.complete()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // ON_START is forwarded here, but onStart is empty, so starting triggers nothing.
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun onStart() {}

    /**
     * Whitespace-only input counts as blank.
     */
    fun isIdentifierBlank() = view.getIdentifier().isBlank()
}
