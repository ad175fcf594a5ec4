/*
 * Loads the bikes of one open data station, merges them with the user's rentals and the station's
 * cargo entries, and then attaches the full Station record. Rentals are fetched only when bookings
 * are enabled and an account is loaded, and cargo entries only when cargos are enabled. A failure
 * in either source becomes an empty list, but a failure in the bike or station fetch reaches the
 * subscriber. Each result is also saved in output for later synchronous reads.
 */
package bike.booking

import account.AccountEditor
import app.api.BikeApi
import app.api.RentalApi
import app.api.StationApi
import app.api.StationService
import app.config.AppSettings
import app.mapping.BikeItemMapper
import cargo.AdapterItem
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

/**
 * A use case to retrieve the bikes of a station
 * on input an open data station
 * on output, the Station fetched and the associated bikes
 *
 */
interface StationBikesUseCase : UseCase<OpenDataStation, Observable<StationBikesUseCase.Output>> {
    data class Output(
        val station: Station,
        val bikes: List<AdapterItem>
    )

    val output: Output
    val hasOutput: Boolean

    class StationBikesUseCaseImpl @Inject constructor(
        private val behavior: AppSettings,
        private val authenticateUseCase: AccountEditor,
        private val stationsRepository: StationService,
        private val bikesRepository: BikeApi,
        private val bookingsRepository: RentalApi,
        private val cargosRepository: StationApi,
        private val loadDataUseCase: LoadAccount
    ) : StationBikesUseCase {

        private val combiner = BikeItemMapper
        /**
         * Holds the most recent emission. Reading it before any emission throws, so callers check
         * hasOutput first.
         */
        override lateinit var output: Output

        override val hasOutput: Boolean
            get() = ::output.isInitialized


        override fun execute(
            input: OpenDataStation
        ): Observable<Output> {
            val features = behavior.contract.features
            val bookingsEnabled = features.isBookingsEnabled
            // The account is null when the user is not authenticated or the account is not loaded
            // yet, and that disables the rentals fetch.
            val account = if (authenticateUseCase.state.isAuthenticated && loadDataUseCase.isAccountLoaded)
                loadDataUseCase.output else null
            val bookings = if (bookingsEnabled && account != null) {
                bookingsRepository.getRentals(account.id).onErrorReturn { emptyList() }
            } else {
                Observable.just(emptyList())
            }
            val cargos = if (features.isCargosEnabled) {
                cargosRepository.getStationsByStationId(input.number.toString()).onErrorReturn { emptyList() }
            } else {
                Observable.just(emptyList())
            }

            // zip pairs the three sources by emission index and stops at the shortest one. If each
            // source emits once, exactly one merged list is produced.
            return Observable.zip(
                bikesRepository.getBikes(input.number), bookings, cargos,
                combiner::combineBikesAndCargos
            ).concatMap { bikes ->
                stationsRepository.get(input.number).map { station ->
                    Output(station, bikes)
                }
            }.doOnNext {
              // Each new result overwrites the cached output.
              output = it
            }
        }
    }
}
