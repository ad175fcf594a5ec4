/*
 * Calls addSubscriptionVia at the nearest station for one ongoing trip. execute finds the user's
 * location, the nearest station that passes verifyStationFull, the account's ongoing trips, and
 * its valid subscriptions with all offers. It then picks one trip and records it through the
 * payment service. The station and trips are kept in fields between steps, so overlapping execute
 * calls share them, and every subscription is tracked for dispose.
 */
package app.trips3

import app.api.BikeApi
import app.api.OfferApi
import app.api.StationService
import app.api.SubscriptionPaymentService
import app.api.SubscriptionService
import app.api.TripService
import app.config.AppSettings
import app.subscription.options.CreateVia as CreateVia2
import app.usecase.CheckSubscription
import app.usecase.CheckSubscription.Input as CheckSubscriptionInput
import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import location2.findNearestStation
import location2.requireLocation
import location2.verifyStationFull

class TripRentalService @Inject constructor(
    private val behavior: AppSettings,
    private val viaRepository: SubscriptionPaymentService,
    private val bikesRepository: BikeApi,
    private val stationsRepository: StationService,
    private val subscriptionsRepository: SubscriptionService,
    private val offersRepository: OfferApi,
    private val tripsRepository: TripService
) : CheckSubscription {

    // Stations
    private var currentStation: OpenDataStation? = null

    // Trip
    private var trips: List<Trip>? = null

    // Disposables
    private var disposables = CompositeDisposable()

    /**
     * Subscriptions are fetched first, and offers are fetched again for each subscriptions
     * emission; the two are paired so execute can destructure them.
     */
    private fun loadSubscriptionsWithOffers(accountId: UUID) =
        subscriptionsRepository.getAllValid(accountId, false)
            .flatMap { subscriptions ->
                offersRepository.getAllOffers(false)
                    .map { offers -> Pair(subscriptions, offers) }
            }

    /**
     * With no trip, null or empty, the transaction fails as NOK. A single trip is used without asking.
     * Otherwise the input chooses a subscription and the first trip with that subscription id is
     * taken. Kotlin's first throws NoSuchElementException if none matches.
     */
    private fun selectTrip(
        command: CheckSubscriptionInput,
        trips: List<Trip>?,
        subscriptions: List<Subscription>,
        offers: List<Offer>
    ) = if (trips.isNullOrEmpty()) {
        throw ViaException.TransactionException(TransactionState.NOK.name)
    } else if (trips.size == 1) {
        Single.just(trips.first())
    } else {
        // The one-second delay runs before the input is asked to choose among the subscriptions.
        Single.just(subscriptions)
            .delay(1, TimeUnit.SECONDS)
            .flatMap {
                // singleOrError turns the choice into a Single and fails if no trip is emitted.
                command.getSubscription(subscriptions, offers)
                    .map { subscription -> trips.first { it.subscriptionId == subscription.id } }
                    .singleOrError()
            }
    }

    /**
     * Exceptions thrown here run inside a flatMap, so they reach subscribers as errors; the trip
     * must have a subscriptionId or !! throws.
     */
    private fun performTransaction(accountId: UUID, station: OpenDataStation?, trip: Trip) =
        if (station == null) throw ViaException.TransactionException(TransactionState.NOK.name)
        else viaRepository.addSubscriptionVia(accountId, trip.subscriptionId!!, CreateVia2(station.id))
            .map {
                // Only OK maps to true; any other state becomes a TransactionException named after
                // it, so the Single never emits false.
                when (it) {
                    TransactionState.OK -> true
                    else -> throw ViaException.TransactionException(it.name)
                }
            }

    /**
     * Steps run strictly in order, each flatMap waiting for the previous Single.
     */
    override fun execute(input: CheckSubscriptionInput) =
        requireLocation(input.myLocation)
            .flatMap { location ->
                findNearestStation(behavior, input.stations, location)
            }
            .flatMap { station ->
                verifyStationFull(station, bikesRepository, stationsRepository)
            }
            .flatMap { station ->
                currentStation = station
                // singleOrError errors if the trips source completes empty or emits more than
                // once.
                tripsRepository.getOnGoingTrips(input.accountId, true).singleOrError()
            }
            .flatMap { trips ->
                this.trips = trips
                // The trips are stored before the subscriptions request because the next step
                // passes the field this.trips to selectTrip.
                loadSubscriptionsWithOffers(input.accountId).singleOrError()
            }
            .flatMap { (subscriptions, offers) ->
                selectTrip(input, trips, subscriptions, offers)
            }
            .flatMap { selectedTrip ->
                performTransaction(input.accountId, currentStation, selectedTrip)
            }
            .doOnSubscribe(disposables::add)

    /**
     * clear disposes all tracked executions and keeps the container usable; the cached station and
     * trips stay set.
     */
    override fun dispose() = disposables.clear()
}
