/*
 * Adds a document query for transaction proofs to the sales use cases.
 */
package app.selfcare.paymentproof

import app.sales.selfcare.SalesUseCases
import queries.DocumentQuery

interface PaymentProofUseCases : SalesUseCases {
    val transactionProof: DocumentQuery
}
