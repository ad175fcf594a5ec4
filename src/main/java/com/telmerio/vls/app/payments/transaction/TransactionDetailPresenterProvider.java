package com.telmerio.vls.app.payments.transaction;

import dagger.internal.Preconditions;

public abstract class TransactionDetailPresenterProvider implements dagger.internal.Factory {
    /**
     * Exposes the activity as its TransactionDetailView through the module's bindView, via Preconditions.checkNotNullFromProvides.
     */
    public static TransactionDetailView providePresenter(TransactionModule instance,
            TransactionDetailActivity view) {
        return Preconditions.checkNotNullFromProvides(instance.bindView(view));
    }
}
