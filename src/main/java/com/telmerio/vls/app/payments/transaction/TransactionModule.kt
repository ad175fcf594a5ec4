/*
 * Wires the transaction detail screen for Dagger: the activity serves as the view and
 * TransactionDetailPresenterImpl as the presenter. The four queries are bundled into one
 * TransactionUseCases object, which the presenter reads through its properties.
 */
package com.telmerio.vls.app.payments.transaction

import dagger.Module
import dagger.Provides
import queries.DocumentQuery
import queries.OfferQuery
import queries.SubscriptionQuery
import queries.TransactionQuery

@Module
class TransactionModule {

    /**
     * This provider has no scope, so Dagger builds a new bundle for each injection.
     */
    @Provides
    fun provideUseCases(
        getTransactionProof: DocumentQuery,
        getTransaction: TransactionQuery,
        getOffer: OfferQuery,
        getSubscription: SubscriptionQuery
    ): TransactionUseCases =
        TransactionUseCasesImpl(
            getTransactionProof, getTransaction, getOffer, getSubscription
        )

    @Provides
    fun bindPresenter(impl: TransactionDetailPresenterImpl): TransactionDetailPresenter {
        return impl
    }

    @Provides
    fun bindView(activity: TransactionDetailActivity): TransactionDetailView {
        return activity
    }

    /**
     * Each getter returns the query passed to the constructor, so repeated reads give the same
     * instance; paymentUseCase yields the SubscriptionQuery and proofUseCase the DocumentQuery.
     */
    private class TransactionUseCasesImpl(
        private val transactionProof: DocumentQuery,
        private val transaction: TransactionQuery,
        private val offer: OfferQuery,
        private val subscription: SubscriptionQuery
    ) : TransactionUseCases {

        /**
         * Each query is exposed under the name TransactionUseCases gives it: transaction details
         * from transactionUseCase and offers from subscriptionUseCase.
         */
        override val subscriptionUseCase: OfferQuery get() {
            return offer
        }

        override val proofUseCase: DocumentQuery get() {
            return transactionProof
        }

        override val paymentUseCase: SubscriptionQuery get() {
            return subscription
        }

        override val transactionUseCase: TransactionQuery get() {
            return transaction
        }
    }
}
