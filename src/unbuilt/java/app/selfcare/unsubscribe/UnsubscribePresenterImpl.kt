package app.selfcare.unsubscribe

import app.accounts.UnsubscribeAccount
import app.bundle.addTo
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

    /**
     * Pending requests are added here and exposed as compositeDisposable.
     */
    private val disposables = go.a_2()

    override val compositeDisposable: go.a_2
        get() = disposables

    override fun unsubscribe() {
        val accountIdOrNull = accountManager.id
        // Without an account id no request is sent; the view gets an unauthenticated error
        // instead.
        if (accountIdOrNull == null) {
            view.showError(AccountsException.Unauthenticated())
            return
        }
        val input = UnsubscribeAccount.Input(accountIdOrNull, true)

        val unsubscribeAccount = useCases.unsubscribeAccount

        // Success calls onUnsubscribed; any error goes to UnsubscribeErrorHandler.
        unsubscribeAccount.executeAsync(input)
            .q(schedulers.singleScheduler)
            // Indicate in UI that the request is going to be processed
            .o { view.showLoading() }
            // Indicate in UI when request is over
            .j { view.hideLoading() }
            .s(io.a_2 { view.onUnsubscribed() }, UnsubscribeErrorHandler(view))
            .addTo(compositeDisposable)
    }

    /**
     * Passes every failure to the view unchanged.
     */
    private class UnsubscribeErrorHandler(private val view: UnsubscribeView) : io.d_2<Throwable> {

        fun handleError(throwable: Throwable) {
            view.showError(throwable)
        }

        override fun accept(throwable: Throwable) {
            handleError(throwable)
        }
    }
}
