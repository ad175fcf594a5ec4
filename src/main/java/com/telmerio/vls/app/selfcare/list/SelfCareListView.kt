/*
 * Defines the screen callbacks the self-care presenter drives: loading, transactions and trips
 * shown together, the account profile and errors.
 */
package com.telmerio.vls.app.selfcare.list

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import session.ViewProvider

/**
 * View behaviour
 */
interface SelfCareListView : ViewProvider<SelfCarePresenter> {

    fun showLoading()

    /**
     * error is non-null when loading trips failed; the lists then hold earlier results.
     */
    fun showData(transactions: List<Transaction>, trips: List<TripItem>, error: Throwable?)

    /** The profile question opens with the signed-in account. */
    fun showProfile(account: Account)

    fun showError(error: Throwable)

}
