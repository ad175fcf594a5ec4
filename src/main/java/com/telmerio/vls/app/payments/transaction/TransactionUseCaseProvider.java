/*
 * Combines the document, transaction, offer and subscription queries into one TransactionUseCases
 * by calling the module's provideUseCases. The arguments are passed in exactly that order, which
 * must match provideUseCases' parameter order, and a null result throws NullPointerException.
 */
package com.telmerio.vls.app.payments.transaction;

import queries.DocumentQuery;
import queries.OfferQuery;
import queries.SubscriptionQuery;
import queries.TransactionQuery;

public abstract class TransactionUseCaseProvider implements dagger.internal.Factory {
    public static TransactionUseCases provideUseCase(TransactionModule instance,
            DocumentQuery userTransactionProofUseCase,
            TransactionQuery userTransactionUseCase, OfferQuery userOfferUseCase,
            SubscriptionQuery userSubscriptionUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCases(userTransactionProofUseCase, userTransactionUseCase, userOfferUseCase, userSubscriptionUseCase));
    }
}
