/*
 * Builds the offers screen's list from three streams: the base offers (general or for one
 * station), the account's eligible offers, and the lowest price from the prices use case.
 * Observable.zip takes one item from each stream and passes them to applyEligibleOffers, whose
 * result goes to the view. An error in the offers or eligibility stream shows the offers error
 * instead. Subscriptions are kept in disposables, and lifecycle events send ON_START to onStart
 * and ON_STOP to unbind().
 */
package com.telmerio.vls.app.offers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import common.AccountManager
import session.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import app.model.EligibleOffer
import stationmodel.Station
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import offerscontract.OffersPresenterContract
import offerscontract.OffersUseCases
import app.offers.ui.OffersView
import offercalculation.OfferCalculator
import offerusecase.Alerts
import offerusecase.Eligibility
import offerusecase.Offers
import offerusecase.OffersByStation
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import javax.inject.Inject

class OffersPresenter @Inject constructor(
    val view: OffersView,
    val useCases: OffersUseCases,
    private val accountManager: AccountManager,
    private val schedulers: SchedulerProvider
) : OffersPresenterContract, LifecycleEventObserver {

    override val disposables: CompositeDisposable = CompositeDisposable()

    override fun loadOffers(station: Station?, price: Long?) {
        val accountId = accountManager.currentAccountId()

        // Eligibility is fetched only for a signed-in account with no station: first the alerts
        // are fetched and shown, then the account is loaded, then eligibility is checked for the
        // price. In every other case an empty list is emitted so that zip still gets an item.
        val eligibleOffers = when (accountId) {
            null -> Observable.just(emptyList())
            else -> when (station) {
                null -> useCases.getAlerts
                    .execute(Alerts.Params(accountId))
                    .observeOn(schedulers.ui())
                    .doOnSubscribe { view.hideLoading() }
                    .doOnNext { view.showAlerts(it) }
                    .concatMap { useCases.account.execute(Account.Params(accountId)) }
                    .concatMap {
                        // If the account is not loaded, eligibility is skipped and an empty list
                        // is emitted.
                        when (it.isLoaded()) {
                            true -> useCases.eligibility.execute(
                                Eligibility.Params(
                                    accountId,
                                    price
                                )
                            )
                            else -> Observable.just(emptyList())
                        }
                    }
                else -> Observable.just(emptyList())
            }
        }

        // Station offers are requested only when there is both an account and a station; otherwise
        // the offers filtered by price are used.
        val offers = when (accountId) {
            null -> useCases.offers.execute(Offers.Params(price))
            else -> when (station) {
                null -> useCases.offers.execute(Offers.Params(price))
                else -> useCases.offersByStation.execute(
                    OffersByStation.Params(
                        accountId,
                        station.id
                    )
                )
            }
        }

        // Takes the entry with the lowest price. On an empty list, !! throws, and that error, like
        // any error from the prices call, becomes 0.0, so this stream does not fail the zip.
        val topPrice = useCases.prices.execute()
            .map { prices -> prices.minByOrNull { it.price }!! }
            .map { it.price }
            .onErrorReturnItem(0.0)

        val disposable = Observable.zip(
            offers,
            eligibleOffers,
            topPrice,
            ::applyEligibleOffers
        )
            .observeOn(schedulers.ui())
            .doOnSubscribe { view.hideLoading() }
            .subscribe(
                { offers ->
                    view.showOffers(offers)
                },
                { e ->
                    view.showOffersError(e)
                })

        disposable addTo disposables
    }

    /**
     * With a zero price and no eligible offers, the list is returned unchanged. Otherwise each
     * offer gets the eligibility info of the same id, or null, and UB offers get topPrice added: a
     * UB offer at 2.0 with topPrice 1.5 becomes 3.5.
     */
    fun applyEligibleOffers(
        offers: List<Offer>,
        eligibleOffers: List<EligibleOffer>,
        topPrice: Double
    ) = if (topPrice == 0.0 && eligibleOffers.isEmpty()) offers else offers.map { offer ->
        offer
            .let { OfferCalculator.applyEligibility(it, eligibleOffers.find { it.id == offer.id }?.info) }

            /* UB offers also get the price from the prices use case added. */
            .let { if (it.type == Offer.Type.UB) OfferCalculator.withPrice(it, (it.price + topPrice)) else it }
    }

    override fun onStart() {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> unbind()
            else -> Unit
        }
    }
}
