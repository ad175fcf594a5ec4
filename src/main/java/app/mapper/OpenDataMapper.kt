/*
 * Converts remote open-data park and station records into domain models. toParks and toStations
 * are the list entry points, and each record goes through toPark or toStation, which throw
 * InstantiationException when its position is missing. The list functions catch that exception and
 * drop the record with mapNotNull, so one bad record doesn't stop the rest. Station mapping fans
 * out to private helpers for status, shape, stands and availability, and both positions and shape
 * vertices go through toLocation.
 */
package app.mapper

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataPark as RemoteOpenDataPark
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataPosition as RemoteOpenDataPosition
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStands as RemoteOpenDataStands
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStation as RemoteOpenDataStation
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStationAvailability as RemoteOpenDataStationAvailability
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata.OpenDataStationShape as RemoteOpenDataStationShape
import com.telmerio.cyclocity.vls.core.domain.model.Availability
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStands
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStationAvailability
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStationShape

object OpenDataMapper {

    /**
     * Used for a station's total, main and overflow stands; capacity is copied unchanged and only
     * the availabilities are converted.
     */
    private fun toStands(stands: RemoteOpenDataStands): OpenDataStands {
        return OpenDataStands(
                availabilities = toStationAvailability(stands.availabilities),
                capacity = stands.capacity
        )
    }

    /**
     * Any status other than OPEN, null included, becomes CLOSED, so a missing status shows the
     * station as closed instead of failing.
     */
    private fun toStationStatus(status: RemoteOpenDataStation.Status?): OpenDataStation.Status {
        return when(status) {
            RemoteOpenDataStation.Status.OPEN -> OpenDataStation.Status.OPEN

            else -> OpenDataStation.Status.CLOSED
        }
    }

    /**
     * The seven counts are copied positionally and are neither checked nor summed.
     */
    private fun toStationAvailability(availability: RemoteOpenDataStationAvailability): OpenDataStationAvailability {
        return OpenDataStationAvailability(
                availability.stands,
                availability.bikes,
                availability.mechanicalBikes,
                availability.electricalBikes,
                availability.electricalInternalBatteryBikes,
                availability.electricalRemovableBatteryBikes,
                availability.cargoBikes
        )
    }

    private fun toStationShape(shape: RemoteOpenDataStationShape): OpenDataStationShape {
        return OpenDataStationShape(
                toLocations(shape.vertices)
        )
    }

    private fun toLocations(list: List<RemoteOpenDataPosition>): List<Location> {
        return list.map { toLocation(it) }
    }

    /**
     * The third Location argument is always null; only latitude and longitude come from the remote
     * position.
     */
    fun toLocation(dto: RemoteOpenDataPosition): Location {
        return Location(
                dto.latitude,
                dto.longitude,
                null
        )
    }

    /**
     * Unlike toStationStatus, this keeps null as null and keeps INACTIVE, and because the when
     * lists every constant plus null, it stops compiling if a remote constant is added without a
     * branch.
     */
    fun toParkStatus(status: RemoteOpenDataPark.Status?): OpenDataPark.Status? {
        return when(status) {
            RemoteOpenDataPark.Status.OPEN -> OpenDataPark.Status.OPEN
            RemoteOpenDataPark.Status.CLOSED -> OpenDataPark.Status.CLOSED
            RemoteOpenDataPark.Status.INACTIVE -> OpenDataPark.Status.INACTIVE
            null -> null
        }
    }

    @Throws(InstantiationException::class)
    fun toPark(dto: RemoteOpenDataPark): OpenDataPark {
        // Position is the only field checked here; throwing lets toParks skip this park.
        if (dto.position == null)
            throw InstantiationException()

        // Capacity and available spots form the Availability, so a capacity of 20 with 5 free
        // spots gives Availability(20, 5).
        return OpenDataPark(
                dto.contractName,
                dto.name,
                dto.number,
                toParkStatus(dto.status),
                toLocation(dto.position),
                dto.hasSurveillance,
                dto.isFree,
                Availability(dto.capacity, dto.availableSpots)
        )
    }

    @Throws(InstantiationException::class)
    fun toStation(dto: RemoteOpenDataStation): OpenDataStation {
        // This is the same position check as in toPark, and toStations catches the exception.
        if (dto.position == null)
            throw InstantiationException()

        // A missing name becomes an empty string and missing banking, bonus or connected flags
        // become false. Shape and overflow stands stay null when they are absent, while total and
        // main stands are always converted.
        return OpenDataStation(
                dto.number,
                dto.contractName,
                dto.name ?: "",
                dto.address,
                toLocation(dto.position),
                dto.isBanking ?: false,
                dto.isBonus ?: false,
                toStationStatus(dto.status),
                dto.lastUpdate,
                dto.isConnected ?: false,
                dto.hasOverflow,
                dto.shape?.let { toStationShape(it) },
                toStands(dto.totalStands),
                toStands(dto.mainStands),
                dto.overflowStands?.let { toStands(it) }
        )
    }

    fun toParks(dto: List<RemoteOpenDataPark>): List<OpenDataPark> {
        // Parks that throw are skipped and the rest keep their order, so three parks with one
        // missing position give two.
        return dto.mapNotNull {
            try { toPark(it) }
            catch (e: InstantiationException) { null }
        }
    }

    fun toStations(dto: List<RemoteOpenDataStation>): List<OpenDataStation> {
        // Stations are dropped by the same rule as in toParks.
        return dto.mapNotNull {
            try { toStation(it) }
            catch (e: InstantiationException) { null }
        }
    }
}
