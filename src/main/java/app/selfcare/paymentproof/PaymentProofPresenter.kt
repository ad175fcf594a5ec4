/*
 * Adds a payment-proof request for one sale to the sales presenter contract.
 */
package app.selfcare.paymentproof

import app.sales.selfcare.SalesPresenter
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale

interface PaymentProofPresenter : SalesPresenter {
    fun requestPaymentProof(sale: Sale)
}
