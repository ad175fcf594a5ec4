/*
 * Presenter that unsubscribes the current account. It reads the account id from Installation and
 * reports an unauthenticated error to the view if none exists. Otherwise it runs the
 * UnsubscribeAccount use case, shows loading while it runs and hides it afterwards, and calls
 * onUnsubscribed on success or showError on failure.
 */
package app.selfcare.unsubscribe

import app.accounts.UnsubscribeAccount
import io.reactivex.rxjava3.kotlin.addTo
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import javax.inject.Inject
import session.Installation
import session.SchedulerProvider

class UnsubscribePresenterImpl @Inject constructor(
    val view: UnsubscribeView,
    val useCases: UnsubscribeUseCases,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : UnsubscribePresenter {

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override val compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable
        get() = disposables

    override fun unsubscribe() {
        val accountIdOrNull = accountManager.id
        if (accountIdOrNull == null) {
            view.showError(AccountsException.Unauthenticated())
            return
        }
        // The second argument is always true for this request.
        val input = UnsubscribeAccount.Input(accountIdOrNull, true)

        val unsubscribeAccount = useCases.unsubscribeAccount

        // observeOn moves the result callbacks onto the single scheduler. doOnSubscribe still runs
        // on the subscribing thread, and doFinally fires after either success or error.
        unsubscribeAccount.executeAsync(input)
            .observeOn(schedulers.singleScheduler)
            // Indicate in UI that the request is going to be processed
            .doOnSubscribe { view.showLoading() }
            // Indicate in UI when request is over
            .doFinally { view.hideProgress() }
            .subscribe(io.reactivex.rxjava3.functions.Action { view.onUnsubscribed() }, UnsubscribeErrorHandler(view))
            .addTo(compositeDisposable)
    }

    /**
     * Forwards every error from the request to the view unchanged.
     */
    private class UnsubscribeErrorHandler(private val view: UnsubscribeView) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

        fun handleError(throwable: Throwable) {
            view.showError(throwable)
        }

        override fun accept(throwable: Throwable) {
            handleError(throwable)
        }
    }
}
