/*
 * Serializes TravelMode as a plain string, reusing the String serializer's descriptor so formats
 * see an ordinary string field. Decoding maps the string through fromSerializableName and encoding
 * writes serializableName, so the two must stay inverse for round trips.
 */
package com.garviro.sdk.core.model.entities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TravelModeSerializer : KSerializer<TravelMode> {
    private val stringSerializer = String.serializer()

    override val descriptor: SerialDescriptor =
        stringSerializer.descriptor

    override fun deserialize(decoder: Decoder): TravelMode =
        TravelMode.fromSerializableName(decoder.decodeSerializableValue(stringSerializer))

    override fun serialize(encoder: Encoder, value: TravelMode): Unit =
        encoder.encodeSerializableValue(stringSerializer, value.serializableName)
}
