/*
 * Frees a bike to start a trip, but only after the account and the rider's position pass their
 * checks. execute first checks, at call time, that the user is authenticated, the account is not
 * locked and its payment is valid. It then builds one Rx chain: an optional proximity check, then
 * a fetch of the valid subscriptions and the offers, then the choice of one subscription, and last
 * the trip service's freeBike call. An error at any step ends the chain, and later steps never
 * run.
 */
package bike.booking

import account.AccountEditor
import app.api.OfferApi
import app.api.SubscriptionService
import app.api.TripService
import app.config.AppSettings
import app.model.ReleaseBikeResponse as ReleaseBikeResponse2
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import location2.DistanceCalculator
import usecase.UseCase

/**
 * Release a Bike in order to start a Trip.
 *
 * on input: the bike to rent, the user's location, the station, the open data station
 * and a way to pick a subscription when several are valid
 * on output: the release response
 */
interface ReleaseBikeUseCase : UseCase<ReleaseBikeUseCase.Input, Observable<ReleaseBikeResponse2>> {
    /**
     * getSubscription is called only when more than one valid subscription exists. It gets every
     * valid subscription and every offer, and the first subscription it emits is the one used to
     * free the bike.
     */
    data class Input(
        val bike: Bike,
        val myLocation: Observable<Location>,
        val station: Station,
        val openDataStation: OpenDataStation,
        val getSubscription: (subscriptions: List<Subscription>, offers: List<Offer>) -> Observable<Subscription>
    )

    class ReleaseBikeUseCaseImpl @Inject constructor(
        private val behavior: AppSettings,
        private val tripsRepository: TripService,
        private val subscriptionsRepository: SubscriptionService,
        private val offersRepository: OfferApi,
        private val authenticateUseCase: AccountEditor,
        private val loadDataUseCase: LoadAccount
    ) : ReleaseBikeUseCase {

        /**
         * Fails only when the distance is strictly greater than the configured maxDistance. With
         * maxDistance 50, a distance of exactly 50 m completes, while 50.1 m fails with a
         * Proximity error.
         */
        private fun validateProximity(input: Input, location: Location) : Completable {
            // The station's own location wins, and the open data station's location is used only
            // when the first is null.
            val stationLoc = input.station.location ?: input.openDataStation.location

            return if (DistanceCalculator.distanceMeters(
                        location,
                        stationLoc
                    ) > behavior.contract.features.proximity.maxDistance) {
                Completable.error(LocationException.Proximity())
            } else {
                Completable.complete()
            }
        }

        override fun execute(
            input: Input
        ): Observable<ReleaseBikeResponse2> {
            // This check runs when execute is called, not when the result is subscribed to, so it
            // uses the auth state at call time.
            return if (!authenticateUseCase.state.isAuthenticated) {
                Observable.error(AccountsException.Unauthenticated())
            } else {
                // The account is read outside the Rx chain, so its id, lock flag and payment state
                // are fixed when execute is called.
                val account = loadDataUseCase.output

                when {
                    account.isLocked -> Observable.error(AccountsException.Locked())
                    !account.payment.isValid -> Observable.error(AccountsException.InvalidPayment())
                    else -> {
                        // validate proximity against Station
                        (
                            if (behavior.contract.features.isProximityCheckDisabled) {
                                Completable.complete()
                            } else {
                                // flatMapCompletable checks every location myLocation emits and
                                // fails on the first one that is too far away. It completes only
                                // after myLocation completes, so a location stream that never
                                // completes stops the subscription fetch from ever starting.
                                input.myLocation.flatMapCompletable { location ->
                                    validateProximity(input, location)
                                }
                            }
                        ).andThen(
                            subscriptionsRepository.getAllValid(account.id, false)
                                .flatMap { subscriptions ->
                                    offersRepository.getAllOffers(false).map { offers ->
                                        subscriptions to offers
                                    }
                                }
                        ).flatMap { (subscriptions, offers) ->
                            when (subscriptions.size) {
                                // Throwing inside flatMap turns into an onError on the returned
                                // Observable, not an exception at the call site.
                                0 -> throw AccountsException.NoSubscription()
                                // With exactly one valid subscription the caller is never asked to
                                // choose.
                                1 -> Observable.just(subscriptions.first())
                                else -> // several valid subscriptions: let the caller pick one
                                    Observable.just(subscriptions)
                                        .delay(1, TimeUnit.SECONDS)
                                        .flatMap { s ->
                                            input.getSubscription(s, offers)
                                        }
                            }
                        }.flatMap { subscription ->
                            tripsRepository.freeBike(
                                accountId = account.id,
                                subscriptionId = subscription.id,
                                request = ReleaseBikeRequest(
                                    stationNumber = input.bike.stationNumber,
                                    standNumber = input.bike.standNumber,
                                    bikeNumber = input.bike.number,
                                    typeFrom = ReleaseBikeRequest.TypeFrom.SMARTPHONE
                                )
                            )
                      }
                    }
                }
            }
        }
    }
}
