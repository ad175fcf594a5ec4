package com.telmerio.vls.app.selfcare.list

import session.Disposable

/**
 * Loads transactions, then trips, into the list view. showCachedData shows the last results again.
 */
interface SelfCarePresenter : Disposable {
    fun loadTransactions()

    fun showCachedData()

    /** Loads the signed-in account for the profile question. */
    fun loadAccount()
}
