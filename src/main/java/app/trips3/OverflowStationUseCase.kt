/*
 * Starts a trip at the station nearest to the user once that station's overflow area is confirmed
 * usable. execute resolves the location, picks the nearest station and reloads its data to check
 * that overflow is enabled, that main stands are at or under a configured threshold and that
 * overflow stands remain. It then readies the Bluetooth hardware and asks the trip gateway whether
 * the trip is eligible and the station usable. Any refusal travels as an error through the Single,
 * and each subscription is kept so dispose can cancel it.
 */
package app.trips3

import app.api.BikeApi
import app.api.StationService
import app.config.AppSettings
import app.usecase.StartTrip
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.map.exception.OverflowException
import io.reactivex.rxjava3.core.Single
import gateway.TripGateway
import io.reactivex.rxjava3.disposables.CompositeDisposable
import location2.findNearestStation
import location2.requireLocation
import session.Installation
import javax.inject.Inject

class OverflowStationUseCase @Inject constructor(
    private val behavior: AppSettings,
    private val cgvRepository: TripGateway,
    private val stationsRepository: StationService,
    private val bikesRepository: BikeApi,
    private val accountManager: Installation
): StartTrip {

    private val disposables = CompositeDisposable()

    /**
     * Only the Boolean from isStationUsable reaches the caller, and the earlier steps halt the
     * chain only by failing.
     */
    private fun performOperation(input: StartTrip.Input, station: OpenDataStation): Single<Boolean> {
        return checkPreconditions(input)
            .flatMap { cgvRepository.isTripEligible(input.trip) }
            .flatMap { cgvRepository.isStationUsable(input.trip, station) }
    }

    private fun checkPreconditions(input: StartTrip.Input): Single<Boolean> {
        return when {
            cgvRepository.isReady() -> Single.just(true)
            accountManager.isAutoEnableBluetooth -> Single.just(true)
            else -> input.askEnableBluetooth()
        }
            .flatMap { cgvRepository.enableHardware(it) }
    }

    /**
     * Check if the station is in Overflow mode
     */
    private fun checkOverflow(station: OpenDataStation): Single<OpenDataStation> {
        // Example with a threshold of 2: 3 main stands fail with StationNotFull, 2 main stands
        // with no overflow stands fail with StandsUnavailable, and 2 main stands with 4 overflow
        // stands pass.
        val overflowErrorLimit = behavior.contract.features.stationOverflowRestitutionThreshold
        // The bike list is discarded and only gates the station fetch, and singleOrError fails
        // unless exactly one station comes back.
        return bikesRepository.getBikes(station.id)
            .flatMap { stationsRepository.get(station.id) }
            .singleOrError()
            .flatMap {
                when {
                    !it.hasOverflow -> Single.error<OpenDataStation>(OverflowException.Disabled())
                    it.availabilities.main.stands > overflowErrorLimit -> Single.error(OverflowException.StationNotFull())
                    it.availabilities.overflow.stands == 0 -> Single.error(OverflowException.StandsUnavailable())
                    else -> Single.just(station)
                }
            }
    }

    override fun dispose() {
        disposables.clear()
    }

    override fun execute(input: StartTrip.Input): Single<Boolean> =
        // find nearest station to current location
        // get the list of bikes for that station
        requireLocation(input.myLocation)
            .flatMap { findNearestStation(behavior, input.stations, it) }
            .flatMap { checkOverflow(it) }
            .flatMap { performOperation(input, it) }
            .doOnSubscribe { disposables.add(it) }
}
