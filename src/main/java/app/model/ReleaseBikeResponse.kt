package app.model

import com.telmerio.cyclocity.vls.core.domain.model.TransactionState

/**
 * Data class for the response to a bike release, holding the resulting transaction state.
 */
data class ReleaseBikeResponse(val transactionState: TransactionState)
