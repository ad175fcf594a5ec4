package com.telmerio.vls.app.payments.transaction;

import bn.b_2;

public final class TransactionServiceProvider implements bn.c_2 {
    /**
     * Returns the module's binding of TransactionDetailPresenter2 as TransactionDetailPresenter,
     * via b_2.d.
     */
    public static TransactionDetailPresenter provideService(TransactionModule instance,
            TransactionDetailPresenter2 presenter) {
        return b_2.d(instance.bindPresenter(presenter));
    }
}
