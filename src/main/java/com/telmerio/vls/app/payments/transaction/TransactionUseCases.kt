/*
 * Groups the queries for the transaction detail flow. Note that paymentUseCase holds a
 * SubscriptionQuery and subscriptionUseCase holds an OfferQuery.
 */
package com.telmerio.vls.app.payments.transaction

import queries.DocumentQuery
import queries.OfferQuery
import queries.SubscriptionQuery
import queries.TransactionQuery

interface TransactionUseCases {
    val transactionUseCase: TransactionQuery
    val proofUseCase: DocumentQuery
    val paymentUseCase: SubscriptionQuery
    val subscriptionUseCase: OfferQuery
}
