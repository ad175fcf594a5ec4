/*
 * Translates devices and platforms between the domain and the remote messages layer in both
 * directions, and turns a remote trip-ended notification into its domain form. toDevice sends the
 * domain token and platform out, and toDeviceModel reads the remote deviceToken and platform back
 * in. Each direction converts its platform through the matching exhaustive when, so both enums
 * must keep the same two constants.
 */
package app.mapper3

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.Device
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.Platform
import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import device.Device as Device2

object DeviceMapper {
    fun toDevice(model: Device2) = Device(model.token, toPlatform(model.platform))

    fun toPlatform(model: com.telmerio.cyclocity.vls.domain.messages.model.Platform) = when (model) {
        com.telmerio.cyclocity.vls.domain.messages.model.Platform.ANDROID -> Platform.ANDROID
        com.telmerio.cyclocity.vls.domain.messages.model.Platform.IOS -> Platform.IOS
    }

    fun toDomainPlatform(dto: Platform) = when (dto) {
        Platform.ANDROID -> com.telmerio.cyclocity.vls.domain.messages.model.Platform.ANDROID
        Platform.IOS -> com.telmerio.cyclocity.vls.domain.messages.model.Platform.IOS
    }

    /**
     * The three invoice amounts are divided by 100.0 and become Doubles; for example, an
     * invoiceAmount of 250 becomes 2.5. Every other field, including rewardsSpent, rewardsEarned,
     * rewardsTotal and duration, is copied without scaling, so only the invoice fields change
     * units.
     */
    fun toTripEndedNotification(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.notification.TripEndedNotification) = TripEndedNotification(
        accountEmail = dto.accountEmail,
        subscriptionId = dto.subscriptionId,
        subscriptionRef = dto.subscriptionRef,
        tripRef = dto.tripRef,
        tripId = dto.tripId,
        startStationNumber = dto.startStationNumber,
        startStationName = dto.startStationName,
        startDateTime = dto.startDateTime,
        endStationNumber = dto.endStationNumber,
        endStationName = dto.endStationName,
        endDateTime = dto.endDateTime,
        bikeNumber = dto.bikeNumber,
        invoiceAmount = dto.invoiceAmount / 100.0,
        isBonus = dto.isBonus,
        motorized = dto.motorized,
        batteryChargeLevel = dto.batteryChargeLevel,
        rewardsSpent = dto.rewardsSpent,
        rewardsEarned = dto.rewardsEarned,
        invoiceTotalAmount = dto.invoiceTotalAmount / 100.0,
        invoiceReductionAmount = dto.invoiceReductionAmount / 100.0,
        rewardsTotal = dto.rewardsTotal,
        ratingExpirationDate = dto.ratingExpirationDate,
        duration = dto.duration
    )

    /**
     * The remote field is deviceToken while the domain field read in toDevice is token, so
     * renaming either side needs both mappers updated.
     */
    fun toDeviceModel(dto: Device) = Device2(dto.deviceToken, toDomainPlatform(dto.platform))
}
