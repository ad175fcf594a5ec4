package com.telmerio.vls.app.payments.regularize

import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import session.Disposable

/**
 * The regularize screen's presenter, as RegularizePresenter2 implements it: the account loads on
 * start, then the transaction is regularized, with a settlement case when settlePayment is set.
 */
interface RegularizePresenter : Disposable {
    fun regularize(transaction: Transaction, settlePayment: Boolean)
}
