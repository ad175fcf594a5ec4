package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * This serializer is designed to decode a JSON element into a list of floats.
 * It expects a JSON element to be either a JSON array containing float values or
 * a JSON primitive representing a single float value.
 *
 * Note: This serializer is specifically designed for JSON decoding and is not
 * intended for general serialization purposes.
 * Only the first two elements of a JSON array are kept.
 */
internal object FloatListSerializer : KSerializer<List<Float>>, JsonAwareBase() {

    private val listSerializer = ListSerializer(Float.serializer())

    override val descriptor: SerialDescriptor
        get() = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): List<Float> {
        // The raw JSON element is needed to tell an array from a single number. Any other decoder
        // fails with IllegalArgumentException.
        require(decoder is JsonDecoder)
        // A JSON object yields an empty list.
        return when (val element = decoder.decodeJsonElement()) {
            is JsonArray -> element.take(2).map {
                json.decodeFromJsonElement<Float>(it)
            }
            is JsonNull -> listOf()
            is JsonPrimitive -> {
                listOf(
                    json.decodeFromJsonElement<Float>(element)
                )
            }
            else -> listOf()
        }
    }

    /**
     * Mirrors the decoded shapes: a single value as a bare number, several as an array, none as
     * null. Lists longer than two are written in full.
     */
    override fun serialize(encoder: Encoder, value: List<Float>) {
        if (value.size == 1) {
            encoder.encodeFloat(value[0])
        } else if (value.size > 1) {
            encoder.encodeSerializableValue(listSerializer, value)
        } else {
            encoder.encodeNull()
        }
    }
}
