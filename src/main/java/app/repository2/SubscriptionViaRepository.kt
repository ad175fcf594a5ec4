/*
 * Sends a request to add a payment via to an account's subscription and returns the resulting
 * transaction state as a Single. The domain CreateVia goes through CreateViaMapper to become a
 * remote request. The API response is mapped back with AccountMapper, and subscription moves to
 * the I/O scheduler before cachedSingle wraps the call.
 */
package app.repository2

import app.api.SubscriptionPaymentService
import app.config.AppSettings
import app.mapper.AccountMapper
import mapper.CreateViaMapper
import app.subscription.options.CreateVia
import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import app.belvaren.toSingle
import io.reactivex.rxjava3.core.Single
import session.SchedulerProvider
import cache.cachedSingle
import retrofit.api.SubscriptionApi
import java.util.UUID
import javax.inject.Inject

class SubscriptionViaRepository @Inject constructor(private val behavior: AppSettings,
                                                    private val api: SubscriptionApi,
                                                    private val schedulers: SchedulerProvider) : SubscriptionPaymentService {

    private val viaConverter = CreateViaMapper
    private val transactionStateConverter = AccountMapper

    override fun addSubscriptionVia(accountId: UUID, subscriptionId: UUID, createVia: CreateVia, forceRefresh: Boolean): Single<TransactionState> {
        val contract = behavior.contractCode

        val request = viaConverter.toRemoteCreateVia(createVia)
        val call = api.createSubscriptionVia(contract, accountId, subscriptionId, request).toSingle()
                .map { leaseResponse -> transactionStateConverter.toDomainTransactionState(leaseResponse) }
                .subscribeOn(schedulers.ioScheduler)
        // The key holds only the contract and the subscription, so different accounts or via
        // payloads for one subscription share a key.
        val cacheId = "ViaService/addSubscriptionVia/$contract/$subscriptionId"

        return cachedSingle(call, cacheId, forceRefresh)
    }
}
