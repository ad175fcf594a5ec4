package com.garviro.sdk.core.model.entities

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable

/**
 * The mode of transport to be used when itineraries are computed.
 *
 * If using [Bike2], a [Preference] for that mode can be specified
 */
@Serializable(with = TravelModeSerializer::class)
sealed class TravelMode(val preference: Preference) {

    /** Walking mode */
    class Walk : TravelMode(Preference.DEFAULT)

    /** Car mode */
    class Car : TravelMode(Preference.DEFAULT)

    /** Biking mode, a [Preference] may be specified with [preference] */
    class Bike2(preference: Preference = Preference.DEFAULT) : TravelMode(preference)

    /** Possible preferences to apply to a transit mode */
    @Serializable
    enum class Preference {
        DEFAULT,  // By default
        SAFEST,
        FASTEST,
        TOURISM
    }

    /** Name used for serialization */
    val serializableName: String get() = when (this) {
        is Walk -> WALK_SERIAL_NAME
        is Car -> CAR_SERIAL_NAME
        is Bike2 -> BIKE_SERIAL_NAME
    }

    companion object {
        /**
         * These strings are the wire values, so renaming one breaks data already serialized.
         */
        const val WALK_SERIAL_NAME = "WALK"


        const val CAR_SERIAL_NAME = "CAR"
        const val BIKE_SERIAL_NAME = "BIKE"

        /**
         * Inverse of serializableName; any name added there needs a branch here. "BIKE" always
         * yields Bike2 with DEFAULT preference, and unknown names throw SerializationException.
         */
        fun fromSerializableName(serializableName: String): TravelMode = when (serializableName) {
            WALK_SERIAL_NAME -> Walk()
            CAR_SERIAL_NAME -> Car()
            BIKE_SERIAL_NAME -> Bike2()
            else -> throw SerializationException("Received unknown serializable name - $serializableName")
        }
    }
}
