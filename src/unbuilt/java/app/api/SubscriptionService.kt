package app.api

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import fo.m_2
import fo.s_2
import java.util.UUID

interface SubscriptionService {
    fun getAll(accountId: UUID, useCache: Boolean = true): m_2<List<Subscription>>

    /**
     * periodBuilder has no default, so getAll(accountId) always resolves to the first overload.
     * types and statuses default to null when omitted.
     */
    fun getAll(
            accountId: UUID,
            periodBuilder: SubscriptionPeriod.Type,
            types: List<Subscription.Type>? = null,
            statuses: List<SubscriptionStatus.Status>? = null,
            useCache: Boolean = true
    ): m_2<List<Subscription>>

    fun getAllValid(accountId: UUID, useCache: Boolean = true): m_2<List<Subscription>>

    fun get(accountId: UUID, subscriptionId: UUID, useCache: Boolean = true): m_2<Subscription>

    /**
     * Unlike the rest of this interface, useCache has no default here and must be passed.
     */
    fun getPeriods(accountId: UUID, periodUuids: List<String>, useCache: Boolean): m_2<List<SubscriptionPeriod>>

    fun getStatuses(accountId: UUID, subscriptionId: UUID, useCache: Boolean = true): s_2<List<SubscriptionStatus>>

    fun updateAutoRenewal(accountId: UUID, subscriptionId: UUID, renew: Boolean, useCache: Boolean = true): m_2<Subscription>
}
