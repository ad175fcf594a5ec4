package com.telmerio.cyclocity.vls.domain.sales.usecase.impl

import app.api.OfferApi
import app.api.SubscriptionService
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation
import extensions.withPeriods
import io.reactivex.rxjava3.core.Observable
import gateway.InvoiceGateway
import io.reactivex.rxjava3.functions.BiFunction
import invoices.query.SalesQuery
import invoices.query.SalesQuery.Input as SalesQueryInput
import java.util.UUID
import javax.inject.Inject

class LoadSalesUseCaseImpl @Inject constructor(
    private val repository: InvoiceGateway,
    private val subscriptionsRepository: SubscriptionService,
    private val offersRepository: OfferApi
) : SalesQuery {

    override fun execute(input: SalesQueryInput): Observable<List<Sale>> {
        return this.repository
            .getSales(
                input.accountId,
                infoType = input.infoType,
                natures = input.natures,
                saleDateAfter = input.saleDateAfter,
                statuses = input.statuses,
                direction = input.direction
            )
            .run {
                // If the period contract is asked then attach the subscription period information
                if (input.infoType === TypeInformation.PERIOD) {
                    // Only PERIOD requests trigger the subscription and offer lookups; other types
                    // return the sales as fetched.
                    Observable.combineLatest(
                        attachSubscriptionPeriods(input.accountId, this),
                        this@LoadSalesUseCaseImpl.offersRepository.getAllOffers(false),
                        OfferMatcher
                    )
                } else this
            }
    }

    private fun findMatchingSale(
        list: List<Sale>,
        period: SubscriptionPeriod
    ) = list.firstOrNull {
        // A sale already holding a period is skipped, so sales sharing one id receive successive
        // periods in list order.
        if ((it.additionalInfo?.data is SubscriptionPeriod)) {
            false
        } else {
            it.additionalInfo?.let {
                // Compared in lowercase on both sides; a sale with no additional info or id never
                // matches.
                it.id?.lowercase() == (period.id.toString().lowercase())
            } ?: false
        }
    }

    /**
     * This method will attach the subscription period matching the id found in the additional info of each sale.
     * The [Sale.additionalInfo] field will contain this new additional info.
     *
     * @param accountId the owner of both the sales and the subscriptions
     * @param sales the sales to decorate.
     */
    private fun attachSubscriptionPeriods(
        accountId: UUID,
        sales: Observable<List<Sale>>
    ): Observable<List<Sale>> {
        return sales.flatMap { list ->
            val subscriptionIds =
                list.mapNotNull { it.additionalInfo?.id?.lowercase() }
            // With no ids, the subscription service is never called and the list passes through.
            if (subscriptionIds.isNotEmpty()) {
                this.subscriptionsRepository.getPeriods(accountId, subscriptionIds, true)
                    .flatMapIterable { it }
                    .withPeriods { period ->
                        findMatchingSale(list, period)?.run {
                            // Attach the period to the sale's additional info.
                            this.additionalInfo?.data = period
                            this
                        }
                    }
                    .toList()
                    .toObservable()
            } else {
                Observable.just(list)
            }
        }
    }

    /**
     * Fills the subscription period of each sale with the name and price of its offer.
     */
    private object OfferMatcher :
        BiFunction<List<Sale>, List<Offer>, List<Sale>> {
        override fun apply(sales: List<Sale>, offers: List<Offer>): List<Sale> {
            sales.forEach { sale ->
                val subscription: SubscriptionPeriod? =
                    sale.additionalInfo?.data as? SubscriptionPeriod
                // With no matching offer, offerName becomes null and offerPrice 0.0. Sales without
                // a period are left untouched.
                offers.firstOrNull { it.id == subscription?.offerId }.let {
                    subscription?.offerName = (it?.title)
                    subscription?.offerPrice = (it?.price ?: 0.toDouble())
                }
            }
            // The periods are updated in place; the same list comes back.
            return (sales)
        }
    }
}
