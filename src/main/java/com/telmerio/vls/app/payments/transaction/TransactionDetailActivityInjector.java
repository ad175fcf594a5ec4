package com.telmerio.vls.app.payments.transaction;

/**
 * Injects a TransactionDetailActivity's members; the component from generatedComponent() is cast to this.
 */
public interface TransactionDetailActivityInjector {
    void inject(TransactionDetailActivity activity);
}
