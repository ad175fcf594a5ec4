/*
 * Fetches the checkout information for one account from the remote checkout API and converts it
 * into the domain CheckoutInfos. On each call the contract code and web URL are read from
 * AppSettings and passed to CheckoutApi. The resulting Observable is subscribed on the IO
 * scheduler, and each response goes through CheckoutInfosMapper, which hands it to CheckoutMapper.
 */
package app.repository

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.pay.GetCheckoutInfosBody
import com.telmerio.cyclocity.vls.domain.model.pay.CheckoutInfos
import app.config.AppSettings
import io.reactivex.rxjava3.core.Observable
import gateway.CheckoutGateway
import io.reactivex.rxjava3.functions.Function
import java.util.UUID
import javax.inject.Inject
import app.mapper3.CheckoutMapper
import session.SchedulerProvider
import services.CheckoutApi

/**
 * CheckoutGateway implementation.
 */
class CheckoutRepositoryImpl @Inject constructor(
    private val behavior: AppSettings,
    private val api: CheckoutApi,
    private val schedulers: SchedulerProvider,
    private val mapper: CheckoutMapper,
) : CheckoutGateway {

    /**
     * The settings are read when this method is called, not when the Observable is subscribed, so
     * resubscribing to the same Observable reuses that call's contract and URL.
     */
    override fun getCheckoutInfos(accountId: UUID): Observable<CheckoutInfos> {
        val contract = behavior.contractCode
        val environment = behavior.webUrl
        // The request body carries only the configured environment. The contract and account id
        // travel as separate arguments.
        return api.getCheckoutInfos(
            contract,
            accountId,
            GetCheckoutInfosBody(environment = environment),
        )
            .map(CheckoutInfosMapper(mapper))
            .subscribeOn(schedulers.ioScheduler)
    }

    /**
     * Named Function adapter for the map step. The remote and domain types share the simple name
     * CheckoutInfos, so the remote one is written fully qualified.
     */
    private class CheckoutInfosMapper(
        private val mapper: CheckoutMapper,
    ) : Function<com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.pay.CheckoutInfos, CheckoutInfos> {
        override fun apply(t: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.pay.CheckoutInfos): CheckoutInfos =
            mapper.toCheckoutInfos(t)
    }
}
