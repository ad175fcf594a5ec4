/*
 * Flattens remote cargo records into the app's Cargo model, taking the name, station, coordinates
 * and charge from the nested overridden properties.
 */
package app.mapper

import cargo.Cargo as CargoModel
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargos.Cargo
import com.telmerio.cyclocity.vls.core.domain.model.map.Location

object CargoMapper {

    fun toCargoModels(dto: List<Cargo>): List<CargoModel> = dto.map { toCargoModel(it) }

    /**
     * The lat and lng pair becomes a Location with null as its third argument, while isReserved is
     * read from the record itself.
     */
    fun toCargoModel(remote: Cargo): CargoModel = CargoModel(
        id = remote.id,
        name = remote.overriddenProperties.name,
        stationId = remote.overriddenProperties.location.stationId,
        location = remote.overriddenProperties.location.coordinates
            .let { coordinate -> Location(coordinate.lat, coordinate.lng, null) },
        stateOfCharge = remote.overriddenProperties.stateOfCharge,
        isReserved = remote.isReserved,
    )
}
