package app.api

import app.subscription.options.CreateVia2
import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import fo.s_2
import java.util.UUID

interface SubscriptionPaymentService {
    /**
     * Returns s_2 of TransactionState, and useCache defaults to true.
     */
    fun addSubscriptionVia(accountId: UUID, subscriptionPaymentProcessId: UUID, via: CreateVia2, useCache: Boolean = true): s_2<TransactionState>
}
