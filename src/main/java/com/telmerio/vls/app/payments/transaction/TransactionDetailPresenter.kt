/*
 * Presenter contract for the transaction detail screen: reload a transaction and download its
 * proof, both by id.
 */
package com.telmerio.vls.app.payments.transaction

import java.util.UUID
import session.Disposable

interface TransactionDetailPresenter : Disposable {

    fun loadTransaction(transactionId: UUID)

    fun downloadProof(transactionId: UUID)
}
