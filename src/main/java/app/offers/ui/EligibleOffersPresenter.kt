/*
 * Builds the offer list shown on the offers screen. showSubscription chooses the offer source
 * based on whether an account is signed in and whether a renewal subscription is given. For a
 * signed-in account with no subscription, it also chains the alert, account and eligibility
 * lookups. It then zips these streams with the cheapest bike price, and mergeOffers attaches
 * eligibility details and adds that price to UB offers. Results and errors reach the view on the
 * single scheduler, and each subscription is kept in the shared disposables.
 */
package app.offers.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.accounts.GetAccount
import app.bike2.BikeModel
import io.reactivex.rxjava3.kotlin.addTo
import app.mapper.OfferMapper
import app.query.AccountOfferGroupQuery
import app.query.AlertsQuery
import app.query.OfferGroupQuery
import app.query.SubscriptionOffersQuery
import com.telmerio.cyclocity.vls.core.domain.model.account.EligibilityDetails
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import app.model.EligibleOffer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import session.Installation
import session.SchedulerProvider

class EligibleOffersPresenter @Inject constructor(
    val view: OffersView,
    val useCases: OffersComponent,
    private val accountManager: Installation,
    private val schedulers: SchedulerProvider
) : SubscriptionView, LifecycleEventObserver {

    val disposables: CompositeDisposable = CompositeDisposable()
    override fun compositeDisposable() = disposables

    /**
     * Reduces the bike models to the one with the lowest price. An empty list makes the non-null
     * assertion throw, and the bikePrice chain turns that failure into 0.0.
     */
    object CheapestEligibilityMapper : Function<List<BikeModel>, BikeModel> {
        override fun apply(bikeModels: List<BikeModel>): BikeModel = bikeModels.minByOrNull { it.price }!!
    }

    object OfferAmountMapper : Function<BikeModel, Double> {
        override fun apply(t: BikeModel): Double = t.price
    }

    /**
     * Zip pairs the n-th item of each source, so a combined list is emitted only once all three
     * have produced that item. With the default single-item eligibleOffers, at most one list
     * reaches the view.
     */
    override fun showSubscription(subscription: Subscription?, offerGroupId: Long?) {
        // Stays one empty list unless the signed-in, non-renewal branch replaces it, so zip always
        // has a second source.
        var eligibleOffers: Observable<List<EligibleOffer>> = Observable.just(emptyList())
        val accountId = accountManager.id
        // The eligibility section is visible only when an account id exists.
        view.setEligibilityVisible(accountId != null)
        val allOffers = when (accountId) {
            null -> {
                // Fetch all available offers
                useCases.allOffersGroup.execute(OfferGroupQuery.Input(offerGroupId))
            }
            else -> {
                // For a renewal, only the subscription's own offers are fetched, and
                // eligibleOffers keeps its empty default.
                if (subscription != null) {
                    // Fetch available offers for a renewal
                    useCases.allOffers.execute(
                        SubscriptionOffersQuery.Input(accountId, subscription.id)
                    )
                } else {
                    // Fetch the offers the account is eligible to
                    eligibleOffers = useCases.alerts.execute(AlertsQuery.Input(accountId))
                        .observeOn(schedulers.singleScheduler())
                        .doOnSubscribe { view.showOffersLoading() }
                        .doOnNext {
                            // Display the fetched alerts
                            view.showAlerts(it)
                        }
                        .concatMap {
                            // Fetch account information
                            useCases.account.execute(GetAccount.Input(accountId = accountId))
                        }
                        .concatMap { account ->

                            view.setLoadingVisible(account.isCompleted)

                            // Eligibility is queried only for a completed account. An incomplete
                            // one yields an empty list, so zip still gets an item for this
                            // emission.
                            if (account.isCompleted) {
                                // Fetch account offers once the account is completed
                                useCases.eligibleOffers.execute(
                                    AccountOfferGroupQuery.Input(
                                        accountId,
                                        offerGroupId
                                    )
                                )
                            } else {
                                Observable.just(emptyList())
                            }
                        }

                    // Fetch all available offers as well
                    useCases.allOffersGroup.execute(OfferGroupQuery.Input(offerGroupId))
                }
            }
        }

        // Price of the cheapest bike, added to the amount of UB offers
        val bikePrice = useCases.bikeModels.get()
            .map(CheapestEligibilityMapper)
            .map(OfferAmountMapper)
            .onErrorReturnItem(0.0)

        // Combine offer streams
        Observable.zip(
            // offers which can be subscribed
            allOffers,
            // offers the account is eligible to
            eligibleOffers,
            // price of the cheapest bike
            bikePrice,
            this::mergeOffers
        )
            .observeOn(schedulers.singleScheduler())
            .doOnSubscribe { view.showOffersLoading() }
            .subscribe(
                { view.showOffers(it) },
                {
                    // Receives failures from the offer, alert, account or eligibility queries.
                    // Bike price failures never arrive here, because they fall back to 0.0.
                    view.showError(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * Returns the offers untouched when there is no bike price and nothing eligible. Otherwise,
     * each offer passes through OfferMapper with its matching eligibility. Example: a UB offer at
     * 10.0 with the cheapest bike at 25.0 comes out at 35.0, while other types keep their price.
     */
    fun mergeOffers(offers: List<Offer>, eligibleOffers: List<EligibleOffer>, bikePrice: Double): List<Offer> {
        return when {
            bikePrice != 0.0 || eligibleOffers.isNotEmpty() -> offers.map { offer ->
                val eligibility: EligibilityDetails? = eligibleOffers.find { it.offerId == offer.id }.let {
                    when (it) {
                        null -> null
                        else -> it.eligibilityDetails
                    }
                }

                var mappedOffer = OfferMapper.withEligibility(offer, eligibility)
                // When bikePrice is 0.0 but eligibility exists, UB prices are unchanged.
                if (mappedOffer.type == Offer.Type.UB) {
                    mappedOffer = OfferMapper.withPrice(mappedOffer, mappedOffer.price + bikePrice)
                }
                mappedOffer
            }
            else -> offers
        }
    }

    override fun onStart() {
    }

    /**
     * Only ON_START and ON_STOP are forwarded, and every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {

            }
        }
    }
}
