package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import transit.TransportType

/**
 * The transport type encoding in JSON is as a string.
 * This serializer converts a string from a JSON object to the
 * corresponding transport type.
 */
internal object TypeSerializer: KSerializer<TransportType> {

    private val stringSerializer = String.serializer()

    /**
     * Described as a plain string because that is the JSON form.
     */
    override val descriptor: SerialDescriptor
        get() = stringSerializer.descriptor

    override fun serialize(encoder: Encoder, value: TransportType) {
        TODO("Not implemented and not necessary")
    }

    override fun deserialize(decoder: Decoder): TransportType {
        val type = decoder.decodeSerializableValue(stringSerializer)
        // Matching is exact and case-sensitive against each built-in type's value. Any other
        // string becomes a CustomType carrying the raw text, so an unknown type never fails
        // decoding.
        return when (type) {
            TransportType.Elevator.value -> TransportType.Elevator
            TransportType.Escalator.value -> TransportType.Escalator
            TransportType.MovingWalkway.value -> TransportType.MovingWalkway
            TransportType.Stairs.value -> TransportType.Stairs
            else -> TransportType.CustomType(type)
        }
    }
}
