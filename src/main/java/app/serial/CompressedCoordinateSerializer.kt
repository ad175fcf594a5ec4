/*
 * Converts a Coordinate to and from a compact JSON array of latitude, longitude and an optional
 * levels list. The Json instance inherited from JsonAwareBase decodes each element. Decoding needs
 * a JsonDecoder, and encoding writes the elements one by one against a list-of-doubles descriptor.
 */
package app.serial

import com.garviro.sdk.core.model.entities.Coordinate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Serializer of compressed coordinate.
 *
 * It allows to handle the coordinates as compressed arrays.
 * Format restrictions: [2 (lat, lng), 3 (lat, lng, level)]
 */
object CompressedCoordinateSerializer : JsonAwareBase(),
    KSerializer<Coordinate> {

    private val listSerializer = ListSerializer(Double.serializer())
    override val descriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): Coordinate {
        require(decoder is JsonDecoder)
        val element = decoder.decodeJsonElement()

        val array = element as JsonArray
        // Only the upper bound is checked here. For example, [48.1, 11.5] decodes with empty
        // levels, while any array of four or more values is rejected.
        if (array.size > 3) throw SerializationException("Compressed coordinate should not have more than 3 values")

        // The third element, when present, is itself a list and is decoded with
        // FloatListSerializer.
        val levels = array
            .getOrNull(2)
            ?.let { json.decodeFromJsonElement(FloatListSerializer, it) }
            ?: emptyList()

        return Coordinate(
            latitude = json.decodeFromJsonElement<Double>(array[0]),
            longitude = json.decodeFromJsonElement<Double>(array[1]),
            levels = levels
        )
    }

    override fun serialize(encoder: Encoder, value: Coordinate) {
        value.run {
            val composite = encoder.beginStructure(descriptor)
            composite.encodeDoubleElement(descriptor, 0, latitude)
            composite.encodeDoubleElement(descriptor, 1, longitude)
            // Empty levels are left out, so the output is a two-element array, which decodes back
            // to empty levels.
            if (levels.isNotEmpty()) {
                composite.encodeSerializableElement(descriptor, 2, FloatListSerializer, levels)
            }

            composite.endStructure(descriptor)
        }
    }
}
