/*
 * Writes ItineraryParameters by copying it into an ItineraryParametersSurrogate and encoding that
 * with the surrogate's generated serializer, whose descriptor it also reports, so the declared
 * shape matches what is written.
 */
package app.serial

import app.itinerary.ItineraryParameters
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ItineraryParametersSerializer : KSerializer<ItineraryParameters> {

    private val itinerarySurrogateSerializer = ItineraryParametersSurrogate.serializer()

    override val descriptor: SerialDescriptor
        get() = itinerarySurrogateSerializer.descriptor

    override fun deserialize(decoder: Decoder): ItineraryParameters {
        TODO("Not implemented and not necessary")
    }

    override fun serialize(encoder: Encoder, value: ItineraryParameters) {
        val surrogate =
            with(value) {
                // The preference is read off travelMode and stored as its own field, and
                // searchOptions is written under the name itineraryModifiers.
                ItineraryParametersSurrogate(
                    origin = origin,
                    destination = destination,
                    travelMode = travelMode,
                    travelModePreference = travelMode.preference,
                    itineraryModifiers = searchOptions,
                    mapId = mapId,
                )
            }
        encoder.encodeSerializableValue(itinerarySurrogateSerializer, surrogate)
    }
}
