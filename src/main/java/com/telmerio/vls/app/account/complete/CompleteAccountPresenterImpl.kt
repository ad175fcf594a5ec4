/*
 * Records the form's inputs into the activity-wide UserChoices and, on start, loads the current
 * account and hands it to the view. Each setter only writes one field. Loading is an Rx chain that
 * shows a spinner while subscribed and hides it when the load ends. It passes the account to the
 * view, or passes the failure to the view's error display. Every subscription goes into one
 * CompositeDisposable, and a lifecycle ON_STOP event is forwarded to onStop.
 */
package com.telmerio.vls.app.account.complete

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import session.SchedulerProvider
import java.util.Date
import javax.inject.Inject

class CompleteAccountPresenterImpl @Inject constructor(
        val view: CompleteAccountView,
        val useCases: CompleteAccountUseCases,
        val userChoices: UserChoices,
        private val schedulers: SchedulerProvider
) : CompleteAccountPresenter, LifecycleEventObserver {

    /**
     * Holds every subscription this presenter starts, so that compositeDisposable() can return
     * them for release together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun compositeDisposable(): CompositeDisposable {
        return disposables
    }

    override fun setBirthDate(date: Date?) {
        userChoices.birthDate = date
    }

    override fun setSex(index: Int) {
        // Sex ordinals start one above the index (0 is UNKNOWN), so index 0 is looked up as fromOrdinal(1).
        userChoices.sex = Account.Sex.fromOrdinal(index + 1)
    }

    override fun setFirstName(firstName: String) {
        userChoices.firstName = firstName
    }

    override fun setLastName(lastName: String) {
        userChoices.lastName = lastName
    }

    override fun onStart() {
        loadAccount()
    }

    fun loadAccount() {
        useCases.loadAccount.executeAsync(true)
                .observeOn(schedulers.singleScheduler)
                .doOnSubscribe {
                    view.showLoading()
                }
                .doFinally {
                    view.hideLoading()
                }
                .subscribe({
                    view.showAccount(it)
                    view.refreshAccount()
                }, ShowErrorConsumer(view))
                .addTo(compositeDisposable())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    private class ShowErrorConsumer(val view: CompleteAccountView) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            showError(error)
        }

        private fun showError(error: Throwable) {
            view.showError(error)
        }

    }
}
