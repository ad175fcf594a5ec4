/*
 * Holds one sale of an account: what was sold (nature), when, for how much and in which direction,
 * with its status, the subscription and transaction it ties to, and any typed extra details. Only
 * id, contractCode, accountId, saleDate, amount and paybackAmount are non-null; every other field
 * may be missing.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountType
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.Subscription
import java.util.Date
import java.util.UUID

/**
 * amount and paybackAmount are in cents.
 */
data class Sale(
    val id: UUID,
    val contractCode: String,
    val accountId: UUID,
    val subscriptionId: UUID?,
    val externalRef: String?,
    val nature: Nature?,
    val saleDate: Date,
    val amount: Int,
    val direction: Direction?,
    val status: Status?,
    val transactionId: UUID?,
    val subscriptionType: Subscription.Type?,
    val saleAdditionalInfo: SaleAdditionalInfo?,
    val pankey: String?,
    val parentId: UUID?,
    val accountType: AccountType?,
    val paybackAmount: Int
) {
    /**
     * What a sale is for; nature is nullable, so a sale may carry none of these.
     */
    enum class Nature {
        CAUTION,
        NEW_BADGE,
        SUBSCRIPTION,
        RENEWAL,
        CONSUMPTION,
        CONSUMPTION_REDUCTION,
        SUBSCRIPTION_REDUCTION,
        RENEWAL_REDUCTION,
        SERVICE,
        CREDIT_RECOVERY,
        DEBIT_RECOVERY,
        REGULARIZATION,
        BIKE,
        OPTION,
        INSURANCE,
        EQUIPMENT,
        REFUND
    }
}
