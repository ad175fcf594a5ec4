package encoding

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

/**
 * Encodes primitive values and delegates the serialization of complex objects to their serializers.
 *
 * @property [serializersModule] the [SerializersModule] of this encoder.
 */
public interface Encoder {

    public val serializersModule: SerializersModule

    /**
     * Encodes a `null` value.
     */
    public fun encodeNull()

    /**
     * Encodes a mark to indicate that the non-null value of a nullable type is going to be encoded.
     * Does nothing by default.
     */
    public fun encodeNotNullMark() {}

    /**
     * Encodes a null value (if nullable) or a non-null value associated with the given [serializer] by invoking either [encodeNull]
     * or [encodeSerializableValue] method depending on the value.
     */
    public fun <T : Any> encodeNullableSerializableValue(serializer: SerializationStrategy<T>, value: T?) {
        // A nullable descriptor means the serializer writes null itself, so no null or not-null
        // mark is emitted here.
        if (serializer.descriptor.isNullable) {
            // The cast only widens T to T?; generics are erased, so nothing is checked at runtime.
            encodeSerializableValue(serializer as SerializationStrategy<T?>, value)
            return
        }

        // For a non-nullable serializer, null is written here and never reaches the serializer.
        if (value == null) encodeNull()
        else {
            // The mark must come before the value so that formats needing a presence flag can
            // write one.
            encodeNotNullMark()
            encodeSerializableValue(serializer, value)
        }
    }

    /**
     * Encodes a non-null value of type [Boolean].
     */
    public fun encodeBoolean(value: Boolean)

    /**
     * Encodes a non-null value of type [Byte].
     */
    public fun encodeByte(value: Byte)

    /**
     * Encodes a non-null value of type [Short].
     */
    public fun encodeShort(value: Short)

    /**
     * Encodes a non-null value of type [Int].
     */
    public fun encodeInt(value: Int)

    /**
     * Encodes a non-null value of type [Long].
     */
    public fun encodeLong(value: Long)

    /**
     * Encodes a non-null value of type [Float].
     */
    public fun encodeFloat(value: Float)

    /**
     * Encodes a non-null value of type [Double].
     */
    public fun encodeDouble(value: Double)

    /**
     * Encodes a non-null value of type [Char].
     */
    public fun encodeChar(value: Char)

    /**
     * Encodes a non-null value of type [String].
     */
    public fun encodeString(value: String)

    /**
     * Encodes a non-null value of [enum][Enum] type that has a given [enumDescriptor], represented by its [index] in this enum's values.
     */
    public fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    /**
     * Returns the [Encoder] used to encode the underlying value of an inline class with the given [descriptor].
     */
    public fun encodeInline(descriptor: SerialDescriptor): Encoder

    /**
     * Encodes a [value] with the given [serializer].
     */
    public fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        // The serializer calls back into this encoder's primitive, inline or structure methods, so
        // the actual output is always produced by this encoder.
        serializer.serialize(this, value)
    }


    /**
     * Begins structured sequence of elements of the given [descriptor] and returns
     * [CompositeEncoder] to encode them.
     */
    public fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    /**
     * Begins a collection of [collectionSize] elements of the given [descriptor].
     * By default the same as [beginStructure].
     *
     * @return [CompositeEncoder] to encode the collection.
     *
     * @see beginStructure
     */
    public fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder = beginStructure(descriptor)
}
