package com.telmerio.vls.app.payments.transaction;

import bn.b_2;

public final class TransactionDetailPresenterProvider implements bn.c_2 {
    /**
     * Exposes the activity as its TransactionDetailView through the module's bindView, via b_2.d.
     */
    public static TransactionDetailView providePresenter(TransactionModule instance,
            TransactionDetailActivity view) {
        return b_2.d(instance.bindView(view));
    }
}
