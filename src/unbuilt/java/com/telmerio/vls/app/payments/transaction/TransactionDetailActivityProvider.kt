package com.telmerio.vls.app.payments.transaction

import android.app.Activity

object TransactionDetailActivityProvider {
    /**
     * Throws ClassCastException when the activity is not a TransactionDetailActivity.
     */
    fun asTransactionDetailActivity(activity: Activity): TransactionDetailActivity {
        return activity as TransactionDetailActivity
    }
}
