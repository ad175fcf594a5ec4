/*
 * Static provision method that turns a TransactionDetailPresenterImpl into a
 * TransactionDetailPresenter by calling bindPresenter on the given TransactionModule; a null
 * return ends in a NullPointerException.
 */
package com.telmerio.vls.app.payments.transaction;

import dagger.internal.Preconditions;

public abstract class TransactionServiceProvider implements dagger.internal.Factory {
    /**
     * Returns the module's binding of TransactionDetailPresenter2 as TransactionDetailPresenter,
     * via Preconditions.checkNotNullFromProvides.
     */
    public static TransactionDetailPresenter provideService(TransactionModule instance,
            TransactionDetailPresenterImpl presenter) {
        return Preconditions.checkNotNullFromProvides(instance.bindPresenter(presenter));
    }
}
