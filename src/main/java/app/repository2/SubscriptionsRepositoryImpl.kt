/*
 * Reads an account's subscriptions, statuses and periods and updates the auto-renewal flag, all
 * for the contract code from AppSettings. Each method builds a key from its name and arguments,
 * converts domain enums and filters through SubscriptionMapper, calls one SubscriptionApi
 * endpoint, maps the response back and hands the stream to cacheAndRefreshIfNeeded with the
 * caller's refresh flag. Keys omit the contract code, so one account id under two contracts yields
 * the same key. Mapping sits before subscribeOn, yet subscribeOn still moves the whole upstream
 * chain, mapping included, onto the I/O scheduler.
 */
package app.repository2

import retrofit.api.SubscriptionApi
import cache.cacheAndRefreshIfNeeded
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import app.config.AppSettings
import app.belvaren.toObservable
import app.belvaren.toSingle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import javax.inject.Inject
import app.repository2.SubscriptionMapper
import app.subscription.options.SubscriptionAutoRenewal as SubscriptionAutoRenewal2
import app.api.SubscriptionService
import session.SchedulerProvider

internal class SubscriptionsRepositoryImpl @Inject constructor(
    private val behavior: AppSettings,
    private val api: SubscriptionApi,
    private val schedulers: SchedulerProvider
) : SubscriptionService {

    private val mapper = SubscriptionMapper

    override fun getAll(accountId: UUID, refresh: Boolean): Observable<List<Subscription>> {
        val key = "SubscriptionsRepository/getAll/$accountId"

        // Joins every SubscriptionPeriod.Type value with commas through toString, so this request
        // always asks for all period types at once.
        val periodTypes = SubscriptionPeriod.Type.values().joinToString(",")

        return api.getSubscriptionsByPeriodIds(behavior.contractCode, accountId, periodTypes).toObservable()
            .map { mapper.map(it) }
            .subscribeOn(schedulers.ioScheduler)
            .cacheAndRefreshIfNeeded(key, refresh)
    }

    override fun getStatuses(accountId: UUID, subscriptionId: UUID, refresh: Boolean): Single<List<SubscriptionStatus>> {
        val key = "SubscriptionsRepository/getStatuses/$accountId/$subscriptionId"

        return api.getStatuses(behavior.contractCode, accountId, subscriptionId).toSingle()
            .map { mapper.mapStatuses(it) }
            .subscribeOn(schedulers.ioScheduler)
            .cacheAndRefreshIfNeeded(key, refresh)
    }

    override fun getAllFiltered(
        accountId: UUID, period: SubscriptionPeriod.Type, types: List<Subscription.Type>?, statuses: List<SubscriptionStatus.Status>?,
        refresh: Boolean
    ): Observable<List<Subscription>> {
        // Lists enter the key through toString and a null filter enters as "null"; the extra
        // segments keep these keys apart from getAll's key, which stops after the account id.
        val key = "SubscriptionsRepository/getAll/$accountId/$period/$types/$statuses"

        val mappedPeriod = mapper.mapPeriodType(period)
        // A null type or status filter stays null and reaches the API as null, not as an empty
        // list.
        val mappedTypes = types?.let { typeList -> mapper.mapTypes(typeList) }
        val mappedStatuses = statuses?.map { mapper.mapStatus(it) }

        return api.getSubscriptionsExcludingStatuses(behavior.contractCode, accountId, mappedPeriod, mappedTypes, mappedStatuses).toObservable()
            .map { mapper.map(it) }
            .subscribeOn(schedulers.ioScheduler)
            .cacheAndRefreshIfNeeded(key, refresh)
    }

    override fun updateAutoRenewal(
        accountId: UUID,
        subscriptionId: UUID,
        autoRenewal: Boolean,
        refresh: Boolean
    ): Observable<Subscription> {
        // The requested flag is part of the key, so switching on and switching off the same
        // subscription use separate keys.
        val key = "SubscriptionsRepository/updateAutoRenewal/$accountId/$subscriptionId/$autoRenewal"

        // The flag is wrapped in SubscriptionAutoRenewal2 and then converted by mapAutoRenewal
        // into the body sent to the API.
        val autoRenewalPostModel = SubscriptionAutoRenewal2(autoRenewal)

        return api.updateAutoRenewal(behavior.contractCode, accountId, subscriptionId, mapper.mapAutoRenewal(autoRenewalPostModel)).toObservable()
            .map { mapper.map(it) }
            .subscribeOn(schedulers.ioScheduler)
            .cacheAndRefreshIfNeeded(key, refresh)
    }

    /**
     * The query is fixed to the CURRENT period and the ST and LT types; the locked filter runs on
     * raw models before mapping and the period filter on mapped subscriptions after, so the list
     * may come out empty.
     */
    override fun getAllValid(accountId: UUID, refresh: Boolean): Observable<List<Subscription>> {
        val key = "SubscriptionsRepository/getAllValid/$accountId"

        // Keeps only unlocked subscriptions that have at least one period
        return api.getSubscriptions(
            behavior.contractCode,
            accountId,
            mapper.mapPeriodType(SubscriptionPeriod.Type.CURRENT),
            listOf(mapper.mapType(Subscription.Type.ST), mapper.mapType(Subscription.Type.LT)),
            false).toObservable()
            .map { subscriptionModels -> subscriptionModels.filter { !it.locked } }
            .map { mapper.map(it) }
            .map { subscriptions -> subscriptions.filter { it.periods.isNotEmpty() } }
            .subscribeOn(schedulers.ioScheduler)
            .cacheAndRefreshIfNeeded(key, refresh)
    }

    override fun get(accountId: UUID, id: UUID, refresh: Boolean): Observable<Subscription> {
        val key = "SubscriptionsRepository/get/$accountId/$id"

        return api.getSubscription(behavior.contractCode, accountId, id).toObservable()
            .map { mapper.map(it) }
            .subscribeOn(schedulers.ioScheduler)
            .cacheAndRefreshIfNeeded(key, refresh)
    }

    override fun getPeriods(accountId: UUID, periodIds: List<String>, refresh: Boolean): Observable<List<SubscriptionPeriod>> {
        // The key uses the list's toString while the API gets the ids comma-joined: ["a", "b"]
        // gives "[a, b]" in the key and "a,b" in the request, and reordering ids changes the key.
        val key = "SubscriptionsRepository/getPeriodsByIds/$accountId/$periodIds"

        return api.getPeriods(behavior.contractCode, accountId, periodIds.joinToString(",")).toObservable()
            .map { mapper.mapPeriods(it) }
            .subscribeOn(schedulers.ioScheduler)
            .cacheAndRefreshIfNeeded(key, refresh)
    }
}
