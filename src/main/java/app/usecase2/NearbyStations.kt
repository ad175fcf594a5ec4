/*
 * Finds the open-data station closest to a given location and, when it lies within the contract's
 * release distance, suggests other stations around it. Each station list emitted by
 * `getAllStations` goes through `ClosestStationMapper`. The mapper picks the nearest station and
 * hands it to `computeOutput` only when it is in range. `computeOutput` uses `DistanceComparator`
 * to order the neighbours. Exceptions thrown inside the RxJava `map` reach subscribers as an error
 * signal.
 */
package app.usecase2

import app.api.OpenDataApi
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import app.config.AppSettings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import location2.DistanceCalculator
import usecase.UseCase

interface NearbyStations : UseCase<NearbyStations.Input, Observable<NearbyStations.Output>> {

    data class Input(
        val location: Location
    )

    data class Output(
        val stations: List<OpenDataStation>,
        val proximityStation: OpenDataStation?
    )

    class NearbyStationsImpl @Inject constructor(
        private val behavior: AppSettings,
        private val openDataRepository: OpenDataApi
    ) : NearbyStations {

        /**
         * One `Output` is emitted per list from the repository, and a new mapper is built for each
         * `execute` call.
         */
        override fun execute(input: Input): Observable<Output> =
            openDataRepository.getAllStations()
                .map(ClosestStationMapper(input, this))

        private class ClosestStationMapper(
            private val input: Input,
            private val impl: NearbyStationsImpl
        ) : Function<List<OpenDataStation>, Output> {

            @Throws(ViaException.StationNotFullViaException::class)
            override fun apply(t: List<OpenDataStation>): Output = t.toOutput()

            // `minByOrNull` yields null for an empty list, which ends in `Output(emptyList(),
            // null)`.
            private fun List<OpenDataStation>.toOutput(): Output = minByOrNull {
                DistanceCalculator.distanceMeters(input.location, it.position)
            }.let { station ->
                if (station != null
                    && DistanceCalculator.distanceMeters(station.position, input.location) <= impl.behavior.contract.settings.proximity.releaseBikeDistance
                ) {

                    // Reached only when the closest station is at most `releaseBikeDistance`
                    // metres away, the limit included.
                    impl.computeOutput(station, this)

                } else
                    Output(emptyList(), station)
            }
        }

        // The closest station must be full; up to three other stations around it that still have free stands are suggested
        @Throws(ViaException.StationNotFullViaException::class)
        private fun computeOutput(station: OpenDataStation, list: List<OpenDataStation>): Output {
            // The closest station must have zero free stands; any free stand makes this throw with
            // its number and free-stand count.
            if (!station.isStationEmpty()) {
                throw ViaException.StationNotFullViaException(
                    station.number,
                    station.totalStands.availability.docksAvailable
                )
            }

            // Neighbours are measured from the closest station, not from the user's location.
            val nearbyStations = list.filter {
                DistanceCalculator.distanceMeters(it.position, station.position) <= behavior.contract.settings.nearestStationsDistance && it != station && !it.isStationEmpty()
            }.sortedWith(DistanceComparator(station))

            // For example, five candidates are trimmed to the three nearest, since the list is
            // already sorted.
            return if (nearbyStations.size > 3) {
                Output(stations = nearbyStations.subList(0, 3), proximityStation = station)
            } else {
                Output(stations = nearbyStations, proximityStation = station)
            }
        }

        private class DistanceComparator(private val station: OpenDataStation) :
            Comparator<OpenDataStation> {

            /**
             * Both distances are recomputed on every comparison.
             */
            override fun compare(a: OpenDataStation, b: OpenDataStation): Int =
                DistanceCalculator.distanceMeters(a.position, station.position)
                    .compareTo(DistanceCalculator.distanceMeters(b.position, station.position))
        }

        /**
         * True only when `docksAvailable` is exactly zero.
         */
        private fun OpenDataStation.isStationEmpty(): Boolean = totalStands.availability.docksAvailable == 0
    }
}
