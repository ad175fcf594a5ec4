package com.telmerio.vls.app.payments.transaction;

import android.app.Activity;

import bn.b_2;

public final class TransactionDetailActivityProvider2 implements bn.c_2 {
    /**
     * Casts activity through TransactionDetailActivityProvider, then passes the result through
     * b_2.d.
     */
    public static TransactionDetailActivity provideActivity(Activity activity) {
        return b_2.d(
                TransactionDetailActivityProvider.INSTANCE.asTransactionDetailActivity(activity));
    }
}
