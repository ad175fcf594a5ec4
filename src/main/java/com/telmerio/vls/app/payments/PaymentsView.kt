/*
 * Callbacks the payments presenter uses to drive the screen. The balance and the transactions each
 * get their own loading, data and error states.
 */
package com.telmerio.vls.app.payments

import balance.Balance2 as AccountBalance
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import session.ViewProvider

interface PaymentsView : ViewProvider<PaymentsPresenter> {
    fun showTransactions(payments: List<Transaction>)
    fun showBalance(balance: AccountBalance)
    fun showBalanceLoading()
    fun showTransactionsLoading()

    fun showBalanceError(error: Throwable)
    fun showTransactionsError(error: Throwable)
}
