/*
 * Supplies the current Activity as a TransactionDetailActivity to the dependency graph; a null
 * result from the conversion raises a NullPointerException instead of being injected.
 */
package com.telmerio.vls.app.payments.transaction;

import android.app.Activity;

import dagger.internal.Preconditions;

public abstract class TransactionDetailActivityProvider2 implements dagger.internal.Factory {
    /**
     * Casts activity through TransactionDetailActivityProvider, then passes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static TransactionDetailActivity provideActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(
                TransactionDetailActivityProvider.INSTANCE.asTransactionDetailActivity(activity));
    }
}
