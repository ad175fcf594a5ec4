package parks

import com.telmerio.cyclocity.vls.domain.model.park.Park
import io.reactivex.rxjava3.core.Observable
import gateway.ParkGateway
import javax.inject.Inject
import usecase.UseCase

interface ParkListSource : UseCase.NoArgUseCase<Observable<List<Park>>> {

    /**
     * Implementation of [ParkListSource]
     * @property repository to retrieve the [Park] data
     */
    class ParkListSourceImpl @Inject constructor(
            private val repository: ParkGateway
    ) : ParkListSource {

        /**
         * Build the use case
         * Get all parks and filter list with open park filter
         * @return an [Observable] of [List] of [Park]
         */
        override fun build(): Observable<List<Park>> {
            // The gateway is called with false here, while ParkLoader passes true. Parks with
            // status OPEN that are free are also dropped, so the list can come back empty even
            // when parks exist.
            return repository.getParks(false)
                    .map { it.filter(OpenParkFilter::isOpen) }
        }

    }

    /**
     * Filter for Open Park
     */
    object OpenParkFilter {

        /**
         * Apply filter for open park
         * ie: park is open only if its status is "OPEN" && it is not [Park.isFree]
         * @param park the [Park] to check
         * @return true if the park meet all the criteria to be "open". False otherwise
         */
        internal fun isOpen(park: Park): Boolean = (park.status == Park.Status.OPEN && !park.isFree)

    }
}
