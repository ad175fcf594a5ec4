/*
 * Encodes and decodes JsonObject as a map from String keys to JSON elements. Each direction first
 * passes the encoder or decoder to a verify call, then delegates to a MapSerializer. The
 * descriptor copies every member of that map's descriptor except the serial name, so formats see a
 * map while the JsonObject name is kept.
 */
package app.json.codec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject

/**
 * A serializer for [JsonObject] instances.
 */
object JsonObjectSerializer : KSerializer<JsonObject> {
  override val descriptor: SerialDescriptor = JsonObjectDescriptor
  override fun deserialize(decoder: Decoder): JsonObject {
    verifyJsonDecoder(decoder)
    // The decoded map is wrapped in JsonObject, with keys read by the String serializer and values
    // by JsonElementSerializer.
    return JsonObject(MapSerializer(String.serializer(), JsonElementSerializer).deserialize(decoder))
  }

  override fun serialize(encoder: Encoder, value: JsonObject) {
    verifyJsonEncoder(encoder)
    MapSerializer(
        String.serializer(),
        JsonElementSerializer
    ).serialize(encoder, value)
  }

  private object JsonObjectDescriptor : SerialDescriptor {
    /**
     * Computed once, on the object's first use, and read by every getter and element lookup below.
     */
    private val elementDescriptor =
      MapSerializer(
          String.serializer(),
          JsonElementSerializer
      ).descriptor

    /**
     * This is the only member not forwarded, and its distinct name sets this descriptor apart from
     * a plain map's.
     */
    override val serialName: String = "kotlinx.serialization.json.JsonObject"
    override val isNullable: Boolean get() = elementDescriptor.isNullable
    override val elementsCount: Int get() = elementDescriptor.elementsCount
    override val kind: SerialKind get() = elementDescriptor.kind
    override val annotations: List<Annotation> get() = elementDescriptor.annotations
    override fun getElementIndex(name: String): Int = elementDescriptor.getElementIndex(name)
    override fun getElementName(index: Int): String = elementDescriptor.getElementName(index)
    override fun getElementAnnotations(index: Int): List<Annotation> =
        elementDescriptor.getElementAnnotations(index)

    override val isInline: Boolean
      get() = elementDescriptor.isInline

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        elementDescriptor.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean =
        elementDescriptor.isElementOptional(index)
  }
}
