/*
 * The public map walks the API station once, copying plain fields as they are and rebuilding each
 * nested part through two private helpers: mapLocation for the station's position and for every
 * shape vertex, mapAvailability for both the main and overflow counts.
 */
package app.repository2

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.station.Station as RemoteStation
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import com.telmerio.cyclocity.vls.core.domain.model.station.StationAvailabilities
import com.telmerio.cyclocity.vls.core.domain.model.station.StationAvailability
import com.telmerio.cyclocity.vls.core.domain.model.station.StationBikesAvailability
import com.telmerio.cyclocity.vls.core.domain.model.station.StationCapacity
import com.telmerio.cyclocity.vls.core.domain.model.station.StationFurnitureId
import com.telmerio.cyclocity.vls.core.domain.model.station.StationShape

/**
 * Converts a station of the API into the domain one, field by field. The API gives no bearing.
 */
object StationMapper {

    /**
     * Furniture id, location and shape become null when absent, while capacity and both
     * availabilities are read without a null check. Shape vertices keep their order, so three
     * vertices give a three-point StationShape.
     */
    fun map(dto: RemoteStation): Station =
        Station(
            id = dto.id,
            contractName = dto.contractName,
            number = dto.number,
            isOpen = dto.isOpen,
            isConnected = dto.isConnected,
            furnitureId = dto.furnitureId?.let { StationFurnitureId(it.country, it.agency, it.district) },
            name = dto.name,
            capacity = StationCapacity(dto.capacity.main, dto.capacity.overflow),
            hasBonus = dto.hasBonus,
            description = dto.description,
            location = dto.location?.let { mapLocation(it) },
            hasShape = dto.hasShape,
            shape = dto.shape?.let { shape -> StationShape(shape.vertices.map { mapLocation(it) }) },
            hasOverflow = dto.hasOverflow,
            availabilities = StationAvailabilities(
                mapAvailability(dto.availabilities.main),
                mapAvailability(dto.availabilities.overflow)
            ),
            createdAt = dto.createdAt,
            updatedAt = dto.updatedAt
        )

    /**
     * Only latitude and longitude are carried over, and the third Location argument is always
     * null, for stations and vertices alike.
     */
    private fun mapLocation(dto: RemoteStation.Location): Location = Location(dto.latitude, dto.longitude, null)

    /**
     * The stands count is copied as given, and the four bike counts are passed by position, so
     * their order must match StationBikesAvailability's constructor.
     */
    private fun mapAvailability(dto: RemoteStation.Availability): StationAvailability =
        StationAvailability(
            dto.stands,
            StationBikesAvailability(
                dto.bikes.mechanical,
                dto.bikes.electrical,
                dto.bikes.electricalRemovableBattery,
                dto.bikes.electricalInternalBattery
            )
        )
}
