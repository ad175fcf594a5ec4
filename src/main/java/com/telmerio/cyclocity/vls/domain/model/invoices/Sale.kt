/*
 * An immutable, Serializable domain record of one sale. It links to its transaction, its parent
 * and its subscription by id, and to its details through saleAdditionalInfo. Inside the class the
 * nested Nature shadows the package-level invoices Nature, so nature holds a Sale.Nature, while
 * status uses the package-level Status.
 */
package com.telmerio.cyclocity.vls.domain.model.invoices

import com.telmerio.cyclocity.vls.core.domain.model.offers.AccountType
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * One sale of an account. amount and paybackAmount are in currency units, not cents.
 */
data class Sale(
    val id: UUID,
    val contractCode: String,
    val accountId: UUID,
    val subscriptionId: UUID?,
    val externalRef: String?,
    val nature: Nature?,
    val saleDate: Date,
    val amount: Double,
    val direction: Direction?,
    val status: Status,
    val transactionId: UUID?,
    val subscriptionType: Subscription.Type?,
    val saleAdditionalInfo: SaleAdditionalInfo?,
    val pankey: String?,
    val parentId: UUID?,
    val accountType: AccountType?,
    val paybackAmount: Double
) : Serializable {

    /**
     * Returns saleDate.
     */
    val date: Date
        get() = saleDate

    /**
     * Returns saleAdditionalInfo; both read the same object.
     */
    val additionalInfo: SaleAdditionalInfo?
        get() = saleAdditionalInfo

    /**
     * Finer than a transaction's Nature: it adds reductions, recoveries and kinds of item sold.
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
