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
     * Wraps the four queries in one TransactionUseCases, so the presenter takes a single
     * dependency. A new query means a new argument here and in the impl.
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

    private class TransactionUseCasesImpl(
        private val transactionProof: DocumentQuery,
        private val transaction: TransactionQuery,
        private val offer: OfferQuery,
        private val subscription: SubscriptionQuery
    ) : TransactionUseCases {

        /**
         * The presenter picks queries by these return types: transaction details come from
         * getSubscriptionUseCase and offers from getTransactionUseCase.
         */
        override fun getTransactionUseCase(): OfferQuery {
            return offer
        }

        override fun getProofUseCase(): DocumentQuery {
            return transactionProof
        }

        override fun getPaymentUseCase(): SubscriptionQuery {
            return subscription
        }

        override fun getSubscriptionUseCase(): TransactionQuery {
            return transaction
        }
    }
}
