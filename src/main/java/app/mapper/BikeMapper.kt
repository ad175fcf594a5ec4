package app.mapper

import app.bike2.BikeLock as BikeLockInfo
import app.bike2.Rate as BikeRate
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.Bike as RemoteBike
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.BikeBattery as RemoteBikeBattery
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.BikeLock
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.BikeRating as RemoteBikeRating
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike.Rate
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.bike.BikeBattery
import com.telmerio.cyclocity.vls.core.domain.model.bike.BikeRating
import com.telmerio.cyclocity.vls.core.domain.model.map.Location

/**
 * Bike, lock and rating mapping.
 */
object BikeMapper {

    fun toDomainBikes(dto: List<RemoteBike>): List<Bike> = dto.map { toDomainBike(it) }

    fun toDomainBike(dto: RemoteBike): Bike = Bike(
        id = dto.id,
        number = dto.number,
        contract = dto.contract,
        type = dto.type.toDomainType(),
        frameId = dto.frameId,
        description = dto.description,
        stationNumber = dto.stationNumber,
        standNumber = dto.standNumber,
        status = dto.status.toDomainStatus(),
        hasBattery = dto.hasBattery,
        battery = dto.battery.toDomainBattery(),
        hasLock = dto.hasLock,
        lock = dto.lock?.toDomainLock(),
        rating = dto.rating.toDomainRating(),
        checked = dto.checked,
        createdAt = dto.createdAt,
        updatedAt = dto.updatedAt,
    )

    private fun BikeLock.toDomainLock(): BikeLockInfo = BikeLockInfo(
        location = if (latitude != null && longitude != null) Location(
            latitude.toDouble(),
            longitude.toDouble(),
            null
        ) else null,
        batteryPercentage = batteryPercentage
    )

    /**
     * The remote value is divided by 100, and a missing value or count becomes 0. For example, a
     * value of 85 becomes 0.85, and null becomes 0.0.
     */
    private fun RemoteBikeRating.toDomainRating(): BikeRating = BikeRating(
        value = (value ?: 0f) / 100f,
        count = count ?: 0,
        lastDate = lastRatingDate
    )

    /**
     * Null and any remote type not listed here fall to UNKNOWN.
     */
    private fun RemoteBike.Type?.toDomainType(): Bike.Type = when (this) {
        RemoteBike.Type.ELECTRICAL -> Bike.Type.ELECTRICAL
        RemoteBike.Type.MECHANICAL -> Bike.Type.MECHANICAL
        else -> Bike.Type.UNKNOWN
    }

    /**
     * This is called on a battery that may be null. When it is null, every field takes its
     * default: id is null, percentage and level are 0, and type is UNKNOWN.
     */
    private fun RemoteBikeBattery?.toDomainBattery(): BikeBattery = BikeBattery(
        id = this?.id,
        percentage = this?.percentage ?: 0,
        level = this?.level ?: 0,
        type = this?.type.toDomainBatteryType()
    )

    private fun RemoteBikeBattery.Type?.toDomainBatteryType(): BikeBattery.Type = when (this) {
        RemoteBikeBattery.Type.INTERNAL -> BikeBattery.Type.INTERNAL
        RemoteBikeBattery.Type.REMOVABLE -> BikeBattery.Type.REMOVABLE
        else -> BikeBattery.Type.UNKNOWN
    }

    /**
     * Each listed remote status maps to the domain status with the same name; null or any other
     * value yields UNKNOWN.
     */
    private fun RemoteBike.Status?.toDomainStatus(): Bike.Status = when (this) {
        RemoteBike.Status.AVAILABLE -> Bike.Status.AVAILABLE
        RemoteBike.Status.DELETED -> Bike.Status.DELETED
        RemoteBike.Status.BLOCKED -> Bike.Status.BLOCKED
        RemoteBike.Status.MAINTENANCE -> Bike.Status.MAINTENANCE
        RemoteBike.Status.POWERED_OFF -> Bike.Status.POWERED_OFF
        RemoteBike.Status.RENTED -> Bike.Status.RENTED
        RemoteBike.Status.RENTED_MINUTE_DEPOSE -> Bike.Status.RENTED_MINUTE_DEPOSE
        RemoteBike.Status.RESERVED -> Bike.Status.RESERVED
        RemoteBike.Status.STOLEN -> Bike.Status.STOLEN
        RemoteBike.Status.TESTED -> Bike.Status.TESTED
        RemoteBike.Status.UNREACHABLE -> Bike.Status.UNREACHABLE
        RemoteBike.Status.VALIDATED -> Bike.Status.VALIDATED
        RemoteBike.Status.WAITING_FOR_BINDING -> Bike.Status.WAITING_FOR_BINDING
        else -> Bike.Status.UNKNOWN
    }

    fun toModelRate(dto: Rate): BikeRate =
        BikeRate(dto.bikeId, dto.recommended, dto.contract, dto.cdrCode)

    /**
     * This reverses toModelRate, taking recommended from isRecommended. The arguments are
     * positional, so their order must follow Rate's constructor.
     */
    fun toRemoteRate(model: BikeRate): Rate =
        Rate(model.bikeId, model.isRecommended, model.contract, model.cdrCode)
}
