/*
 * Adds a via for a trip at a station chosen near the user and reports whether the transaction
 * succeeded. execute loads the open-data stations once. UnlockFlow then chains the steps strictly
 * in order: resolve the location, find the nearest station, check it with verifyStationFull, and
 * call the subscription service. Every step is an RxJava Function holding a reference to the
 * implementation, so each reaches the shared repositories and settings through it. A failing step
 * turns the whole Single into an error instead of emitting false.
 */
package app.usecase2

import app.api.BikeApi
import app.api.OpenDataApi
import app.api.StationService
import app.api.SubscriptionPaymentService
import app.config.AppSettings
import app.subscription.options.CreateVia
import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.UUID
import javax.inject.Inject
import location2.findNearestStation
import location2.requireLocation
import location2.verifyStationFull
import usecase.UseCase

/**
 * The returned Single emits true only when the via transaction reports OK; every other outcome
 * arrives as an error.
 */
interface ViaTripUseCase : UseCase<ViaTripUseCase.Input, Single<Boolean>> {

    /**
     * myLocation may be null and goes unchanged to requireLocation. trip.subscriptionId must be
     * non-null, because unlockVia dereferences it with !!.
     */
    data class Input(
        val accountId: UUID,
        val myLocation: Location?,
        val trip: Trip
    )

    /**
     * behavior feeds the nearest-station search, bikesRepository and stationsRepository feed the
     * station check, and viaRepository records the via.
     */
    class ViaTripUseCaseImpl @Inject constructor(
        private val behavior: AppSettings,
        private val openDataRepository: OpenDataApi,
        private val bikesRepository: BikeApi,
        private val stationsRepository: StationService,
        private val viaRepository: SubscriptionPaymentService
    ) : ViaTripUseCase {

        /**
         * Errors loading stations become an empty list instead of failing here; both remote
         * and dirtyReadAllowed are off.
         */
        override fun execute(input: Input): Single<Boolean> {
            // singleOrError needs the station source to emit exactly one list; zero or several
            // emissions end in an error. An empty fallback list still reaches UnlockFlow, so the
            // search then runs with no stations.
            return openDataRepository
                .getAllStations(remote = false, dirtyReadAllowed = false)
                .onErrorReturn(EmptyStationsOnError)
                .flatMapSingle(UnlockFlow(input, this))
                .singleOrError()
        }

        private fun unlockVia(accountId: UUID, station: OpenDataStation?, trip: Trip): Single<Boolean> {
            // A null station or a null subscriptionId throws here. Because this runs inside a
            // flatMap function, RxJava delivers the exception as an onError of the returned
            // Single.
            val openDataStation = station ?: throw ViaException.TransactionException(TransactionState.NOK.name)

            return viaRepository
                .addSubscriptionVia(accountId, trip.subscriptionId!!, CreateVia(openDataStation.id))
                .map(TransactionStateCheck)
        }

        // Falls back to an empty station list when loading the open data fails.
        object EmptyStationsOnError : Function<Throwable, List<OpenDataStation>> {
            override fun apply(throwable: Throwable): List<OpenDataStation> = emptyList()
        }

        /**
         * Maps OK to true and throws for any other state. For example, NOK becomes
         * TransactionException("NOK"), so false is never emitted.
         */
        object TransactionStateCheck : Function<TransactionState, Boolean> {
            override fun apply(transactionState: TransactionState): Boolean =
                if (transactionState == TransactionState.OK) {
                    true
                } else {
                    throw ViaException.TransactionException(transactionState.name)
                }
        }

        // Resolves the user's location, picks the nearest suitable station and adds it as a via.
        class UnlockFlow(
            private val input: Input,
            private val impl: ViaTripUseCaseImpl
        ) : Function<List<OpenDataStation>, SingleSource<out Boolean>> {
            /**
             * Each flatMap starts only after the previous step emits, so the station search never
             * runs without a resolved location.
             */
            override fun apply(stations: List<OpenDataStation>): SingleSource<out Boolean> =
                requireLocation(input
                    .myLocation)
                    .flatMap(StationsAtLocation(impl, stations))
                    .flatMap(UnlockStation(impl, input))

            class UnlockStation(
                private val impl: ViaTripUseCaseImpl,
                private val input: Input
            ) : Function<OpenDataStation, SingleSource<out Boolean>> {
                override fun apply(station: OpenDataStation): SingleSource<out Boolean> =
                    impl.unlockVia(
                        accountId = input.accountId,
                        station = station,
                        trip = input.trip
                    )
            }

            /**
             * Holds the station list loaded once in execute; every location is matched against
             * that same list.
             */
            class StationsAtLocation(
                private val impl: ViaTripUseCaseImpl,
                private val stations: List<OpenDataStation>
            ) : Function<Location, SingleSource<out OpenDataStation>> {
                override fun apply(location: Location): SingleSource<out OpenDataStation> =
                    findNearestStation(
                        impl.behavior,
                        stations,
                        location
                    )
                        .flatMap(StationLookup(impl))

                /**
                 * The station emitted by verifyStationFull, not the nearest one found, is the
                 * station UnlockStation adds as the via.
                 */
                class StationLookup(private val impl: ViaTripUseCaseImpl) : Function<OpenDataStation, SingleSource<out OpenDataStation>> {
                    override fun apply(openDataStation: OpenDataStation): SingleSource<out OpenDataStation> =
                        verifyStationFull(openDataStation,
                            impl.bikesRepository, impl.stationsRepository)
                }
            }
        }
    }
}
