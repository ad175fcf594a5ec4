/*
 * Serializable flat shape for itinerary parameters: both coordinates and the travel mode go
 * through custom serializers, while preference, search options and map id use default encoding,
 * with defaults filled in when decoding omits them.
 */
package app.serial

import app.itinerary.ItinerarySearchOptions
import com.garviro.sdk.core.model.entities.Coordinate
import com.garviro.sdk.core.model.entities.TravelMode
import com.garviro.sdk.core.model.entities.TravelModeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ItineraryParametersSurrogate(
    @Serializable(with = LocationCoordinateSerializer::class) val origin: Coordinate,
    @Serializable(with = LocationCoordinateSerializer::class) val destination: Coordinate,
    @Serializable(with = TravelModeSerializer::class) val travelMode: TravelMode,
    val travelModePreference: TravelMode.Preference,
    val itineraryModifiers: ItinerarySearchOptions = ItinerarySearchOptions(),
    val mapId: Int? = null,
)
