package parks

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import com.telmerio.cyclocity.vls.domain.model.park.Park
import app.config.AppSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import gateway.ParkGateway
import io.reactivex.rxjava3.functions.Function
import java.util.UUID
import javax.inject.Inject
import location2.DistanceCalculator
import usecase.UseCase

interface ParkSubscriptionUseCase : UseCase<ParkSubscriptionUseCase.Input, Completable> {

    /**
     * Data Class for use case parameters
     * @property accountId the user's account ID [UUID]
     * @property park an instance of [Park]
     * @property odPark an instance of [OpenDataPark]
     * @property location the user's current location
     */
    data class Input(
            val accountId: UUID,
            val park: Park,
            val odPark: OpenDataPark)
    {
        /**
         * location is lateinit. If an Input is built with the three-argument constructor and never
         * given a location, execute throws. It sits in the class body, so equals, hashCode,
         * toString and copy ignore it, and a copy comes without a location.
         */
        lateinit var location: Observable<Location>

        constructor(accountId: UUID,
                    park: Park,
                    odPark: OpenDataPark,
                    location: Observable<Location>): this(accountId, park, odPark) {

            this.location = location
        }
    }

    /**
     * Implementation of [ParkSubscriptionUseCase]
     * @property parksRepository the [ParkGateway] implementation
     * @property behavior the [AppSettings] instance
     */
    class ParkSubscriptionUseCaseImpl @Inject constructor(private val parksRepository: ParkGateway,
                                      private val behavior: AppSettings
    ) : ParkSubscriptionUseCase
    {


        /**
         * Execute the use case to subscribe to the park service
         * @param input of type [Input]
         * @return [Completable] object
         */
        override fun execute(input: Input): Completable {
            // ProximityCheck receives the use case itself so that it can read the private behavior
            // and parksRepository.
            return input.location.flatMapCompletable(ProximityCheck(input, this))
        }

        private class ProximityCheck(private val input: Input,
                                     private val useCase: ParkSubscriptionUseCaseImpl
        ) : Function<Location, CompletableSource>
        {

            /**
             * Proximity check. The distance between the park and the user's current position must be within the configured limit
             * @param myLocation the user's current position
             * @return [CompletableSource]
             */
            private fun checkProximity(myLocation: Location): CompletableSource {
                // If the park has no location, use the one of odPark
                val location = input.park.location ?: input.odPark.location
                // Distances are in meters. Only a distance strictly above proximityLimit fails
                // with LocationException.Proximity, so a distance exactly at the limit passes.
                if (DistanceCalculator.distanceMeters(myLocation, location) > useCase.behavior.contract.settings.proximity.parkingOpenDistance) {
                    throw LocationException.Proximity()
                }
                // This is reached only when the proximity check passes, so a user who is out of
                // range causes no gateway call.
                return useCase.parksRepository.cancelReservation(input.accountId, input.park.id)
            }

            override fun apply(t: Location): CompletableSource {
                return checkProximity(t)
            }

        }
    }
}
