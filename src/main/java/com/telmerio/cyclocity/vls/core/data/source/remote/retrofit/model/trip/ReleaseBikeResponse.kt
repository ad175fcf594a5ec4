/*
 * Answer to a bike release, carrying only the resulting transaction state.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.TransactionState

data class ReleaseBikeResponse(
    val transactionState: TransactionState
)
