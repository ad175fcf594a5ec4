package app.api

import app.subscription.options.CreateVia as CreateVia2
import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import io.reactivex.rxjava3.core.Single
import java.util.UUID

interface SubscriptionPaymentService {
    /**
     * Returns Single of TransactionState, and useCache defaults to true.
     */
    fun addSubscriptionVia(accountId: UUID, subscriptionPaymentProcessId: UUID, via: CreateVia2, useCache: Boolean = true): Single<TransactionState>
}
