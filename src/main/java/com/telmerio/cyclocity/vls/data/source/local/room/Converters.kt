/*
 * Room type converters that store enums by name, dates as epoch milliseconds, UUIDs as strings,
 * coordinate lists as "lat,lng;lat,lng" text and long lists as ", "-joined text. Each to/from pair
 * must read back what the other writes. Nullable pairs pass null through unchanged; non-null enum
 * readers throw for a stored name the enum no longer has.
 */
package com.telmerio.cyclocity.vls.data.source.local.room

import androidx.room.TypeConverter
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Account
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Alert
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataPark
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Payment
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Sponsoring
import model.Coordinates2 as Coordinates
import java.util.Date
import java.util.UUID

class Converters {
    // alert
    @TypeConverter
    fun toAlertStatus(alert: String) = Alert.Status.valueOf(alert)

    @TypeConverter
    fun fromAlertStatus(alert: Alert.Status) = alert.name

    // date
    @TypeConverter
    fun fromDate(date: Date?) = date?.time

    /**
     * Reverses fromDate: 0 maps back to the epoch, null stays null.
     */
    @TypeConverter
    fun toDate(l: Long?) = l?.let { Date(it) }

    // list<location>
    @TypeConverter
    fun fromLocations(locations: List<Coordinates>)
        = locations.joinToString(";") { location -> "${location.latitude},${location.longitude}" }

    @TypeConverter
    fun toLocations(locations: String)
        = locations.split(';').mapNotNull { location ->
            location.split(',').run {
                if (size == 2) Coordinates(get(0).toDouble(), get(1).toDouble())
                else null
            }
        }

    // list<long>
    @TypeConverter
    fun fromLongList(longList: List<Long>)
        = longList.joinToString()

    /**
     * Must match the default ", " separator of joinToString: [1, 2] is stored as "1, 2" and read
     * back, while an empty list is stored as "" and the blank filter turns it back into an empty
     * list.
     */
    @TypeConverter
    fun toLongList(longList: String)
        = longList.split(", ").filter { it.isNotBlank() }.map { it.toLong() }

    // optin
    @TypeConverter
    fun toOptIn(optIn: String) = Account.OptIn.valueOf(optIn)

    @TypeConverter
    fun fromOptIn(optIn: Account.OptIn) = optIn.name

    // open data park status
    @TypeConverter
    fun toOpenDataParkStatus(status: String?)
        = status?.let { OpenDataPark.Status.valueOf(it) }

    @TypeConverter
    fun fromOpenDataParkStatus(status: OpenDataPark.Status?)
        = status?.name

    // payment method
    @TypeConverter
    fun toPaymentMethod(s: String?) = s?.let { Payment.Method.valueOf(it) }

    @TypeConverter
    fun fromPaymentMethod(method: Payment.Method?) = method?.name

    // sex
    @TypeConverter
    fun toSex(sex: String) = Account.Sex.valueOf(sex)

    @TypeConverter
    fun fromSex(sex: Account.Sex) = sex.name

    // sponsoring platform
    @TypeConverter
    fun toSponsoringPlatform(platform: String)
        = Sponsoring.Platform.valueOf(platform)

    @TypeConverter
    fun fromSponsoringPlatform(platform: Sponsoring.Platform)
        = platform.name

    // sponsoring type
    @TypeConverter
    fun toSponsoringType(type: String)
        = Sponsoring.Type.valueOf(type)

    @TypeConverter
    fun fromSponsoringType(type: Sponsoring.Type)
        = type.name

    // status
    @TypeConverter
    fun toBikeStationStatus(status: String?)
        = status?.let { OpenDataStation.Status.valueOf(it) }

    @TypeConverter
    fun fromBikeStationStatus(status: OpenDataStation.Status?)
        = status?.name

    // uuid
    @TypeConverter
    fun fromUuid(uuid: UUID?) = uuid?.toString()

    @TypeConverter
    fun toUuid(s: String?) = s?.let { UUID.fromString(it) }
}
