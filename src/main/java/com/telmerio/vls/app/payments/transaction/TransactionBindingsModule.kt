/*
 * Lets Dagger supply each of the four query interfaces by handing back, unchanged, the instance
 * built for its nested Impl class, so consumers such as TransactionModule can ask for the
 * interface alone.
 */
package com.telmerio.vls.app.payments.transaction

import dagger.Module
import dagger.Provides
import queries.DocumentQuery
import queries.OfferQuery
import queries.SubscriptionQuery
import queries.TransactionQuery

@Module
object TransactionBindingsModule {

    @Provides
    fun bindOfferUseCase(impl: OfferQuery.Impl): OfferQuery {
        return impl
    }

    @Provides
    fun bindSubscriptionUseCase(impl: SubscriptionQuery.Impl): SubscriptionQuery {
        return impl
    }

    @Provides
    fun bindTransactionUseCase(impl: TransactionQuery.Impl): TransactionQuery {
        return impl
    }

    @Provides
    fun bindTransactionProofUseCase(impl: DocumentQuery.Impl): DocumentQuery {
        return impl
    }
}
