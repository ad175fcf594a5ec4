package com.telmerio.vls.app.payments.transaction;

/**
 * Injects a TransactionDetailActivity's members; the component from k4() is cast to this.
 */
public interface TransactionDetailActivityInjector {
    void inject(TransactionDetailActivity activity);
}
