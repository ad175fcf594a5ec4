package app.account4

import java.util.UUID
import session.Disposable

/**
 * Each call may start async work, which the implementation keeps in its disposables.
 */
interface AccountPresenter : Disposable {
    /**
     * Load account data
     */
    fun loadAccount()

    /**
     * Unsubscribe account
     */
    fun unsubscribeAccount()

    /**
     * Load subscription period
     */
    fun loadSubscription(subscriptionId: UUID?)

    /**
     * Load whether the currency is shown
     */
    fun loadCurrency()

    /**
     * Unregister current device and sign out
     */
    fun unregisterDevice()
}
