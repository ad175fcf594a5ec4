/*
 * Converts open-data parks and stations between the storage entities and the domain models, in
 * both directions. Each top-level conversion builds the target object field by field. It hands
 * nested values (statuses, coordinates, availability, stands and shapes) to smaller helpers in
 * this object: a station pulls in its stands, stands pull in a station availability, and a shape
 * pulls in a list of coordinates. The object holds no state, so its methods can be called in any
 * order. The list helpers just run each element through the matching single-item conversion.
 */
package app.mapper2

import com.telmerio.cyclocity.vls.core.domain.model.Availability
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStands
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStationAvailability
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStationShape
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataPark as OpenDataParkEntity
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation as OpenDataStationEntity
import model.AvailabilityEntity
import model.Coordinates2
import model.ShapeEntity
import model.StandsEntity
import model.StationAvailabilityEntity

/**
 * Open data entity mapper
 *
 */
object OpenDataMapper {

    // Availability
    private fun availabilityFromEntity(entity: AvailabilityEntity): Availability {
        // The arguments are positional, so this relies on total coming before free in both
        // constructors.
        return Availability(entity.total, entity.free)
    }

    private fun availabilityToEntity(model: Availability): AvailabilityEntity {
        // Inverse of availabilityFromEntity, used by parkToEntity, with the same total-then-free
        // order.
        return AvailabilityEntity(model.total, model.free)
    }

    fun locationFromEntity(entity: Coordinates2): Location {
        // The third Location argument is always null, since the stored coordinates carry only
        // latitude and longitude. locationToEntity drops that third value again, so it does not
        // survive a round trip.
        return Location(entity.latitude, entity.longitude, null)
    }

    /**
     * A null status stays null rather than getting a default. The when lists each entity constant
     * with no else branch, so adding a constant to the entity enum stops this from compiling until
     * it is mapped here.
     */
    fun parkStatusFromEntity(status: OpenDataParkEntity.Status?): OpenDataPark.Status? {
        return when (status) {
            null -> null
            OpenDataParkEntity.Status.OPEN -> OpenDataPark.Status.OPEN
            OpenDataParkEntity.Status.CLOSED -> OpenDataPark.Status.CLOSED
            OpenDataParkEntity.Status.INACTIVE -> OpenDataPark.Status.INACTIVE
        }
    }

    /**
     * Status, location and availability go through the helpers above, and every other field is
     * copied unchanged.
     */
    fun parkFromEntity(entity: OpenDataParkEntity): OpenDataPark {
        return OpenDataPark(
            contractName = entity.contractName,
            name = entity.name,
            number = entity.number,
            status = parkStatusFromEntity(entity.status),
            location = locationFromEntity(entity.location),
            hasSurveillance = entity.hasSurveillance,
            isFree = entity.isFree,
            availability = availabilityFromEntity(entity.availability)
        )
    }

    /**
     * Stands wrap a full station availability plus a capacity. The availability is converted by
     * stationAvailabilityFromEntity and the capacity is copied as is.
     */
    fun standsFromEntity(entity: StandsEntity): OpenDataStands {
        return OpenDataStands(stationAvailabilityFromEntity(entity.availability), entity.capacity)
    }

    /**
     * Unlike the park version, this takes a non-null status. stationFromEntity deals with a null
     * status through let before calling it.
     */
    fun stationStatusFromEntity(status: OpenDataStationEntity.Status): OpenDataStation.Status {
        return when (status) {
            OpenDataStationEntity.Status.OPEN -> OpenDataStation.Status.OPEN
            OpenDataStationEntity.Status.CLOSED -> OpenDataStation.Status.CLOSED
        }
    }

    /**
     * Optional parts stay optional: a null status, shape or overflow stands stays null through
     * let. Total and main stands are always converted because they are not nullable here.
     */
    fun stationFromEntity(entity: OpenDataStationEntity): OpenDataStation {
        return OpenDataStation(
            id = entity.id,
            contractName = entity.contractName,
            name = entity.name,
            address = entity.address,
            location = locationFromEntity(entity.location),
            isBanking = entity.isBanking,
            isBonus = entity.isBonus,
            status = entity.status?.let { stationStatusFromEntity(it) },
            lastUpdate = entity.lastUpdate,
            isConnected = entity.isConnected,
            hasOverflow = entity.hasOverflow,
            shape = entity.shapeOpenData?.let { shapeFromEntity(it) },
            totalStands = standsFromEntity(entity.totalStands),
            mainStands = standsFromEntity(entity.mainStands),
            overflowStands = entity.overflowStands?.let { standsFromEntity(it) }
        )
    }

    /**
     * Each stored short field name is renamed to its longer domain name, one field each. Nothing
     * is recomputed, so bikes is copied, not summed from the per-type counts.
     */
    fun stationAvailabilityFromEntity(entity: StationAvailabilityEntity): OpenDataStationAvailability {
        return OpenDataStationAvailability(
            bikes = entity.bikes,
            mechanicalBikes = entity.mechanical,
            electricalBikes = entity.electrical,
            electricalInternalBatteryBikes = entity.electricalInternal,
            electricalRemovableBatteryBikes = entity.mechanicalInternal,
            docks = entity.docks,
            docksAvailable = entity.docksAvailable
        )
    }

    /**
     * A shape is an ordered list of points, each converted by locationFromEntity, so the order of
     * the points is kept.
     */
    fun shapeFromEntity(entity: ShapeEntity): OpenDataStationShape {
        return OpenDataStationShape(locationsFromEntities(entity.coordinates))
    }

    /**
     * Mirror of parkStatusFromEntity: null maps to null, and each domain constant maps to the
     * entity constant of the same name. The exhaustive when needs a new branch whenever the domain
     * enum gains a constant.
     */
    fun parkStatusToEntity(status: OpenDataPark.Status?): OpenDataParkEntity.Status? {
        return when (status) {
            null -> null
            OpenDataPark.Status.OPEN -> OpenDataParkEntity.Status.OPEN
            OpenDataPark.Status.CLOSED -> OpenDataParkEntity.Status.CLOSED
            OpenDataPark.Status.INACTIVE -> OpenDataParkEntity.Status.INACTIVE
        }
    }

    /**
     * Inverse of parkFromEntity. Anything in the domain location beyond latitude and longitude is
     * lost, because locationToEntity keeps only those two.
     */
    fun parkToEntity(model: OpenDataPark): OpenDataParkEntity {
        return OpenDataParkEntity(
            contractName = model.contractName,
            name = model.name,
            number = model.number,
            status = parkStatusToEntity(model.status),
            location = locationToEntity(model.location),
            hasSurveillance = model.hasSurveillance,
            isFree = model.isFree,
            availability = availabilityToEntity(model.availability)
        )
    }

    /**
     * Requires a non-null status. stationToEntity calls it only when the model has a status.
     */
    fun stationStatusToEntity(model: OpenDataStation.Status): OpenDataStationEntity.Status {
        return when (model) {
            OpenDataStation.Status.OPEN -> OpenDataStationEntity.Status.OPEN
            OpenDataStation.Status.CLOSED -> OpenDataStationEntity.Status.CLOSED
        }
    }

    /**
     * Inverse of stationFromEntity, with the same null handling for status, shape and overflow
     * stands.
     */
    fun stationToEntity(model: OpenDataStation): OpenDataStationEntity {
        return OpenDataStationEntity(
            id = model.id,
            contractName = model.contractName,
            name = model.name,
            address = model.address,
            location = locationToEntity(model.location),
            isBanking = model.isBanking,
            isBonus = model.isBonus,
            status = model.status?.let { stationStatusToEntity(it) },
            lastUpdate = model.lastUpdate,
            isConnected = model.isConnected,
            hasOverflow = model.hasOverflow,
            shapeOpenData = model.shape?.let { shapeToEntity(it) },
            totalStands = standsToEntity(model.totalStands),
            mainStands = standsToEntity(model.mainStands),
            overflowStands = model.overflowStands?.let { standsToEntity(it) }
        )
    }

    fun locationToEntity(model: Location): Coordinates2 {
        // Only latitude and longitude are copied, and whatever else the Location carries is
        // dropped.
        return Coordinates2(model.latitude, model.longitude)
    }

    fun standsToEntity(model: OpenDataStands): StandsEntity {
        // Inverse of standsFromEntity. The capacity is copied unchanged.
        return StandsEntity(stationAvailabilityToEntity(model.availability), model.capacity)
    }

    /**
     * Maps each domain count back to its stored field. It must keep the same pairing as
     * stationAvailabilityFromEntity, so that a value written and read back lands in the same
     * domain field.
     */
    fun stationAvailabilityToEntity(model: OpenDataStationAvailability): StationAvailabilityEntity {
        return StationAvailabilityEntity(
            bikes = model.bikes,
            mechanical = model.mechanicalBikes,
            electrical = model.electricalBikes,
            electricalInternal = model.electricalInternalBatteryBikes,
            mechanicalInternal = model.electricalRemovableBatteryBikes,
            docks = model.docks,
            docksAvailable = model.docksAvailable
        )
    }

    fun shapeToEntity(model: OpenDataStationShape): ShapeEntity {
        // Point order is kept, so the shape reads back in the same order it was written.
        return ShapeEntity(entitiesFromLocations(model.locations))
    }

    private fun locationsFromEntities(list: List<Coordinates2>): List<Location> {
        return list.map { locationFromEntity(it) }
    }

    private fun entitiesFromLocations(list: List<Location>): List<Coordinates2> {
        return list.map { locationToEntity(it) }
    }

    /**
     * An empty list gives an empty list. Otherwise each park is converted in order.
     */
    fun parksFromEntities(entity: List<OpenDataParkEntity>): List<OpenDataPark> {
        return entity.map { parkFromEntity(it) }
    }

    fun parksToEntities(model: List<OpenDataPark>): List<OpenDataParkEntity> {
        return model.map { parkToEntity(it) }
    }

    /**
     * Each station is converted in order through stationFromEntity, including its stands and
     * optional shape.
     */
    fun stationsFromEntities(entity: List<OpenDataStationEntity>): List<OpenDataStation> {
        return entity.map { stationFromEntity(it) }
    }

    /**
     * Same order-preserving mapping in the other direction, through stationToEntity.
     */
    fun stationsToEntities(model: List<OpenDataStation>): List<OpenDataStationEntity> {
        return model.map { stationToEntity(it) }
    }
}
