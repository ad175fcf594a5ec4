/*
 * Reads and writes the JSON null literal. Both directions first pass the encoder or decoder to a
 * verify call, and decoding rejects any value other than null.
 */
package app.json.codec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.internal.JsonDecodingException

/**
 * A serializer for [JsonNull] instances.
 */
object JsonNullSerializer : KSerializer<JsonNull> {
  /**
   * An ENUM-kind descriptor with no elements, named after the library's JsonNull.
   */
  override val descriptor: SerialDescriptor =
    buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKind.ENUM)

  override fun deserialize(decoder: Decoder): JsonNull {
    verifyJsonDecoder(decoder)
    // decodeNotNullMark returns true when the next value is not null, so anything but a null
    // literal throws here.
    if (decoder.decodeNotNullMark()) throw JsonDecodingException("Expected 'null' literal")
    decoder.decodeNull() // Consume the parsed 'null'
    return JsonNull
  }

  override fun serialize(encoder: Encoder, value: JsonNull) {
    verifyJsonEncoder(encoder)
    encoder.encodeNull()
  }
}
