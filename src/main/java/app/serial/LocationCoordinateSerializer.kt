/*
 * Converts a Coordinate to and from a JSON object by mapping it through CoordinateSurrogate. On
 * the way in it rebuilds an Android Location, and on the way out it reads that Location's optional
 * fields. Optional values move only when they are set, so absent ones stay absent across a round
 * trip.
 */
package app.serial

import android.location.Location
import com.garviro.sdk.core.model.entities.Coordinate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of [Coordinate] that support JSON converter to write/read it in a full object version.
 *
 * It allows to handle the coordinates as objects.
 */
object LocationCoordinateSerializer : KSerializer<Coordinate> {

    private val coordinateSurrogateSerializer = CoordinateSurrogate.serializer()
    override val descriptor = coordinateSurrogateSerializer.descriptor

    override fun deserialize(decoder: Decoder): Coordinate {
        val surrogate = decoder.decodeSerializableValue(coordinateSurrogateSerializer)
        val location = Location("Acme").apply {
            latitude = surrogate.lat
            longitude = surrogate.lng
            // Optional values are assigned only when present, so fields missing from the input
            // keep the Location defaults.
            surrogate.alt?.let { altitude = it }
            surrogate.accuracy?.let { accuracy = it }
            surrogate.time?.let { time = it }
            surrogate.bearing?.let { bearing = it }
        }
        // Levels and heightFromFloor are stored on the Coordinate itself rather than on the
        // Location.
        return Coordinate(location, surrogate.level, surrogate.heightFromFloor)
    }

    override fun serialize(encoder: Encoder, value: Coordinate) {
        // Each optional Location field is written only when it is set. A time of 0 becomes null,
        // and altitude, accuracy and bearing depend on their has-flags.
        val surrogate = CoordinateSurrogate(
            lat = value.latitude,
            lng = value.longitude,
            alt = value.location.takeIf { it.hasAltitude() }?.altitude,
            level = value.levels,
            heightFromFloor = value.heightFromFloor,
            time = value.location.time.takeIf { it > 0L },
            accuracy = value.location.takeIf { it.hasAccuracy() }?.accuracy,
            bearing = value.location.takeIf { it.hasBearing() }?.bearing

        )
        encoder.encodeSerializableValue(coordinateSurrogateSerializer, surrogate)
    }
}
