/*
 * Books a bike at a station for the signed-in account after a series of checks. execute first
 * rejects accounts that are unauthenticated, locked or have an invalid payment method. It then
 * runs one Rx chain: fetch the last reward and the reward configurations, check the balance
 * against the bike-booking configuration, fetch valid subscriptions and offers, pick a
 * subscription, and send the booking. Each step starts only after the previous one emits, and an
 * exception thrown inside any flatMap lambda ends the chain with that error. Two callbacks in
 * Input let the caller decide when rewards count as sufficient and which subscription to use when
 * there are several.
 */
package bike.booking

import account.AccountEditor
import app.api.OfferApi
import app.api.RentalApi
import app.api.SubscriptionService
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import com.telmerio.cyclocity.vls.domain.rewards.RewardsException
import io.reactivex.rxjava3.core.Observable
import gateway.RewardGateway
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import booking.BookingModel as Booking2
import booking.CreateBookingModel
import usecase.UseCase

interface BikeBookingUseCase: UseCase<BikeBookingUseCase.Input, Observable<Booking2>>{

    data class Input(
        val station: Station,
        val bike: Bike,
        val observeSufficientRewards: (Configuration) -> Observable<Boolean>,
        val getSubscription: (List<Subscription>, List<Offer>) -> Observable<Subscription>
    )

    class RealBikeBooking @Inject constructor(
        private val bookingsRepository: RentalApi,
        private val rewardsRepository: RewardGateway,
        private val subscriptionsRepository: SubscriptionService,
        private val offersRepository: OfferApi,
        private val authenticateUseCase: AccountEditor,
        private val loadDataUseCase: LoadAccount
    ): BikeBookingUseCase {

        override fun execute(input: Input): Observable<Booking2> {
            // Authentication is checked before reading loadDataUseCase.output. In RealLoadAccount
            // that property is lateinit, so reading it throws unless build has already emitted an
            // account.
            if (authenticateUseCase.state.isAuthenticated.not()) return Observable.error(AccountsException.Unauthenticated())
            val account = loadDataUseCase.output

            return when {
                // Lock is tested before payment, so an account that is both locked and has an
                // invalid payment reports Locked.
                account.isLocked -> Observable.error(AccountsException.Locked())
                account.payment.isValid.not() -> Observable.error(AccountsException.InvalidPayment())
                else -> observeRewards(account)
                    .flatMap { (lastReward, configurations) -> observeSufficientRewards(input, lastReward, configurations) }
                    .flatMap { fetchSubscriptionsAndOffers(account) }
                    .flatMap { (subscriptions, offers) -> selectSubscription(input, subscriptions, offers) }
                    .flatMap { subscription -> bookBike(input, account, subscription) }

            }
        }

        /**
         * A null stationNumber or standNumber throws a plain Exception while the request model is
         * built. Because this runs inside a flatMap lambda, subscribers receive it as an error
         * rather than a crash.
         */
        private fun bookBike(
            input: Input,
            account: Account,
            subscription: Subscription
        ) = bookingsRepository.bookBike(account.id, CreateBookingModel(
            input.station.id,
            input.bike.stationNumber ?: throw Exception("Station number are null"),
            input.bike.standNumber?.toShort() ?: throw Exception("Stand number are null"),
            subscription.id,
            input.bike.id
        ))

        /**
         * A failed reward lookup falls back to Reward.EMPTY so the chain still reaches the balance
         * check, but a failed configuration fetch is not caught. Each reward emission is paired
         * with every configurations emission.
         */
        private fun observeRewards(account: Account) =
            rewardsRepository.getLastReward(account.id, refresh = false)
                .onErrorReturnItem(Reward.EMPTY)
                .flatMap { reward ->
                    rewardsRepository.getConfigurations()
                        .map { reward to it }
                }



        /**
         * Subscriptions are fetched first, then offers, and the two lists are emitted as a pair
         * for selectSubscription.
         */
        private fun fetchSubscriptionsAndOffers(account: Account) =
            subscriptionsRepository.getAllValid(account.id, false)
                .flatMap { subscriptions ->
                    offersRepository.getAllOffers(false)
                        .map { offers -> subscriptions to offers }
                }

        /**
         * No subscriptions throws NoSubscription from inside the flatMap, which errors the chain.
         * Exactly one is used directly. Several are handed to the caller's getSubscription after a
         * one-second delay, which runs on RxJava's computation scheduler by default.
         */
        private fun selectSubscription(
            input: Input,
            subscriptionList: List<Subscription>,
            offerList: List<Offer>
        ) = when (subscriptionList.size) {
            0 -> throw AccountsException.NoSubscription()
            1 -> Observable.just(subscriptionList.first())
            // Several subscriptions: the caller picks one
            else -> Observable.just(subscriptionList)
                .delay(1, TimeUnit.SECONDS)
                .flatMap { input.getSubscription(it, offerList) }
        }

        /**
         * With takeWhile, items pass while they are true and the stream completes at the first
         * false. Each true therefore starts its own fetch and booking downstream, and nothing is
         * booked after a false.
         */
        private object SufficientRewardFilter: Predicate<Boolean> {
            override fun test(t: Boolean) = t
        }

        private fun observeSufficientRewards(
            input: Input,
            reward: Reward,
            configurations: List<Configuration>
        ): Observable<Boolean> {
            // A configuration named BIKE_BOOKING must exist and be enabled, otherwise
            // NotConfigured is thrown. For example, balance 3 against a cost of 5 throws
            // Insufficient, while balance 5 passes because the check is strictly less-than.
            val config = configurations.firstOrNull { it.name == Configuration.Name.BIKE_BOOKING }
                ?.takeIf(Configuration::enable) ?: throw RewardsException.NotConfigured()

            if (reward.balance < config.reward) {
                throw RewardsException.Insufficient()
            }
            return input.observeSufficientRewards(config)
                .takeWhile(SufficientRewardFilter)
        }

    }

}
