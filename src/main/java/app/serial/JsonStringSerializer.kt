package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

/**
 * Serializer which stores the element as a JSON string (AKA stringify the JSON).
 * The original Json parsed object is opaque to the serilization, allowing to put object with unknown data structure.
 */
object JsonStringSerializer : KSerializer<String> {

    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }

    override fun deserialize(decoder: Decoder): String {
        // Only a JSON decoder can return the raw element, so any other format fails here with
        // IllegalArgumentException.
        require(decoder is JsonDecoder)
        // Any JSON value is accepted and kept as compact text, e.g. { "a": 1 } becomes {"a":1}.
        return decoder.decodeJsonElement().toString()
    }
}
