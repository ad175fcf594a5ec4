/*
 * Contract that the transaction detail presenter drives: render a transaction and its offer with
 * an optional subscription, save a downloaded proof stream, and switch loading and error states.
 * saveProofFile may throw IOException, which its caller must handle.
 */
package com.telmerio.vls.app.payments.transaction

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import java.io.IOException
import java.io.InputStream
import session.ViewProvider

interface TransactionDetailView : ViewProvider<TransactionDetailPresenter> {

    fun showTransaction(transaction: Transaction)

    fun showOffer(offer: Offer?, subscription: Subscription?)

    @Throws(IOException::class)
    fun saveProofFile(stream: InputStream, fileName: String)

    fun showError(error: Throwable)

    fun showLoadingError(error: Throwable)

    fun hideLoading()

    fun showLoading()
}
