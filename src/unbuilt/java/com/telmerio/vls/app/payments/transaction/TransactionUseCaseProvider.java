package com.telmerio.vls.app.payments.transaction;

import queries.DocumentQuery;
import queries.OfferQuery;
import queries.SubscriptionQuery;
import queries.TransactionQuery;

public final class TransactionUseCaseProvider implements bn.c_2 {
    /**
     * Builds TransactionUseCases from the four queries; the argument order must match
     * provideUseCases: document, transaction, offer, subscription.
     */
    public static TransactionUseCases provideUseCase(TransactionModule instance,
            DocumentQuery userTransactionProofUseCase,
            TransactionQuery userTransactionUseCase, OfferQuery userOfferUseCase,
            SubscriptionQuery userSubscriptionUseCase) {
        return bn.b_2.d(instance.provideUseCases(userTransactionProofUseCase, userTransactionUseCase, userOfferUseCase, userSubscriptionUseCase));
    }
}
