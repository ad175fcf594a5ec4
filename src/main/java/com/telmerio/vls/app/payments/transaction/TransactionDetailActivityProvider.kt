/*
 * Dagger module that provides the current Activity as a TransactionDetailActivity by casting it,
 * which throws for any other activity type.
 */
package com.telmerio.vls.app.payments.transaction

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
object TransactionDetailActivityProvider {
    @Provides
    fun asTransactionDetailActivity(activity: Activity): TransactionDetailActivity {
        return activity as TransactionDetailActivity
    }
}
