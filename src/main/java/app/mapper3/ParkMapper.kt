/*
 * Converts remote park DTOs into domain Park objects. toPark copies identity and address fields
 * and builds a Location only when both coordinates exist. The three optional enums go through the
 * small when helpers, with a missing value staying null. Three boolean flags default to false.
 * toParkList applies toPark to each element in order.
 */
package app.mapper3

import com.telmerio.cyclocity.vls.core.domain.model.Availability
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.domain.model.park.Park

object ParkMapper {
    /**
     * Each enum helper is an exhaustive when, so a new remote constant stops compilation here
     * instead of being mapped silently.
     */
    fun toAccessType(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park.AccessType): Park.AccessType =
        when (dto) {
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park.AccessType.FREE_ACCESS -> Park.AccessType.FREE_ACCESS
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park.AccessType.SECURED -> Park.AccessType.SECURED
        }

    fun toLockerType(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park.LockerType): Park.LockerType =
        when (dto) {
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park.LockerType.SINGLE -> Park.LockerType.SINGLE
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park.LockerType.COLLECTIVE -> Park.LockerType.COLLECTIVE
        }

    fun toParkStatus(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park.Status): Park.Status =
        when (dto) {
            // INACTIVE stays a separate status and is not folded into CLOSED.
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park.Status.OPEN -> Park.Status.OPEN
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park.Status.CLOSED -> Park.Status.CLOSED
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park.Status.INACTIVE -> Park.Status.INACTIVE
        }

    /**
     * Missing values are handled in three ways. The enums stay null, and hasElectricSupport,
     * hasSurveillance and isFree fall back to false. hasControlledOpening is passed through with
     * no default. For example, a DTO with latitude set, longitude null and isFree null gives
     * location null and isFree false. Availability always gets the capacity and null as its second
     * argument.
     */
    fun toPark(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park): Park = dto.let {
        Park(
            id = it.id,
            name = it.name,
            number = it.number,
            address = it.address,
            zipCode = it.zipCode,
            city = it.city,
            location = if (it.latitude != null && it.longitude != null) {
                // A location is built only when both coordinates are present. If either is
                // missing, location is null. Bearing is never set.
                Location(
                    latitude = it.latitude.toDouble(),
                    longitude = it.longitude.toDouble(),
                    bearing = null
                )
            } else null,
            accessType = it.accessType?.let { type -> toAccessType(type) },
            lockerType = it.lockerType?.let { type -> toLockerType(type) },
            status = it.status?.let { status -> toParkStatus(status) },
            hasElectricSupport = it.hasElectricSupport ?: false,
            hasSurveillance = it.hasSurveillance ?: false,
            isFree = it.isFree ?: false,
            openingHours = it.openingHours,
            comments = it.comments,
            hasControlledOpening = it.hasControlledOpening,
            availability = Availability(it.capacity, null),
            managerName = it.managerName
        )
    }

    /**
     * Element order is kept, and an empty input returns an empty list.
     */
    fun toParkList(dto: List<com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.park.Park>): List<Park> = dto.map { toPark(it) }
}
