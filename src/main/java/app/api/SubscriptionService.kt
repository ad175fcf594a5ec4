/*
 * Declares account-scoped subscription queries and one auto-renewal update, each taking the
 * account UUID first and a useCache flag. Most return Observables, but getStatuses returns a
 * Single. Defaults declared here apply only to calls made through this interface type.
 */
package app.api

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.UUID

interface SubscriptionService {
    fun getAll(accountId: UUID, useCache: Boolean = true): Observable<List<Subscription>>

    /**
     * types and statuses default to null when omitted.
     */
    fun getAllFiltered(
            accountId: UUID,
            periodBuilder: SubscriptionPeriod.Type,
            types: List<Subscription.Type>? = null,
            statuses: List<SubscriptionStatus.Status>? = null,
            useCache: Boolean = true
    ): Observable<List<Subscription>>

    fun getAllValid(accountId: UUID, useCache: Boolean = true): Observable<List<Subscription>>

    fun get(accountId: UUID, subscriptionId: UUID, useCache: Boolean = true): Observable<Subscription>

    /**
     * Unlike the other methods, useCache has no default here, so every caller must pass it; period
     * ids are Strings, not UUIDs.
     */
    fun getPeriods(accountId: UUID, periodUuids: List<String>, useCache: Boolean): Observable<List<SubscriptionPeriod>>

    fun getStatuses(accountId: UUID, subscriptionId: UUID, useCache: Boolean = true): Single<List<SubscriptionStatus>>

    fun updateAutoRenewal(accountId: UUID, subscriptionId: UUID, renew: Boolean, useCache: Boolean = true): Observable<Subscription>
}
