/*
 * Lists the defect types that may be reported for one bike. It fetches that bike's summaries from
 * BikeApi with the cache turned off and requires exactly one entry. It then asks DefectTypeGateway
 * for the valid types of that bike's type and drops electric-bike types unless the bike is
 * ELECTRICAL.
 */
package evrivik

import app.api.BikeApi
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.domain.bikes.usecase.exception.BikeException
import defect2.DefectListUseCase
import vellabex.DefectType as DefectType2
import io.reactivex.rxjava3.core.Observable
import gateway.DefectTypeGateway
import javax.inject.Inject

class BikeDefectsUseCaseImpl @Inject constructor(
    private val defectsRepository: DefectTypeGateway,
    private val bikesRepository: BikeApi
) : DefectListUseCase {

    override fun execute(input: Long): Observable<List<DefectType2>> = bikesRepository
        .getBikeSummaries(input, useCache = false)
        .flatMap { bikes ->
            when {
                bikes.isEmpty() -> throw BikeException.NoBikeRetrieved()
                bikes.size > 1 -> throw BikeException.MoreThanOneBikeRetrieved()
                else -> {
                    // Both the gateway query and the filter use the type of the first and only
                    // bike. For example, a non-electrical bike keeps only the entries whose
                    // isElectricBike is false.
                    defectsRepository.getValidVellaBex(bikes.first().type).map {
                        excludeDefective(bikes.first().type, it)
                    }
                }
            }
        }

    // Electric-bike defect types are dropped for bikes that are not electrical.
    private fun excludeDefective(bikeType: Bike.Type, list: List<DefectType2>): List<DefectType2> {
        return if (bikeType != Bike.Type.ELECTRICAL) {
            list.filterNot { it.isElectricBike }
        } else list
    }
}
