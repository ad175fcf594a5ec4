package mapper

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract.Contract
import com.telmerio.cyclocity.vls.core.domain.model.map.Location

/**
 * Converts the contract's geographic position of the API into a domain location, without bearing.
 */
object LocationMapper {

    fun map(dto: Contract.GeoPosition): Location = Location(dto.latitude, dto.longitude, null)
}
