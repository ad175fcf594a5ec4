/*
 * Fetches the summaries for one bike number from BikeApi and narrows them to exactly one Bike,
 * passing the input's refresh flag straight through as the second argument of getBikeSummaries.
 */
package bike

import app.api.BikeApi
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.domain.bikes.usecase.exception.BikeException
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface BikeUseCase : UseCase<BikeUseCase.Input, Observable<Bike>> {

    data class Input(val bikeNumber: Long, val refresh: Boolean)

    class BikeUseCaseImpl @Inject constructor(private val bikesRepository: BikeApi) : BikeUseCase {

        override fun execute(input: Input): Observable<Bike> {
            return bikesRepository.getBikeSummaries(input.bikeNumber, input.refresh)
                    .flatMap { bikes ->
                        when {
                            // Throwing inside flatMap makes RxJava emit the exception as an error
                            // on the stream, so an empty list or a list of two or more never
                            // yields a Bike.
                            bikes.isEmpty() -> throw BikeException.NoBikeRetrieved()
                            bikes.size > 1 -> throw BikeException.MoreThanOneBikeRetrieved()
                            else -> Observable.just(bikes.first())
                        }
                    }
        }
    }
}
