/*
 * Bundles an itinerary request's origin, destination, travel mode (walking by default), search
 * options and optional map id.
 */
package app.itinerary

import app.serial.ItineraryParametersSerializer
import com.garviro.sdk.core.model.entities.Coordinate
import com.garviro.sdk.core.model.entities.TravelMode
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through ItineraryParametersSerializer, not a generated serializer.
 */
@Serializable(with = ItineraryParametersSerializer::class)
data class ItineraryParameters(
  val origin: Coordinate,

  val destination: Coordinate,

  val travelMode: TravelMode = TravelMode.Walk(),

  val searchOptions: ItinerarySearchOptions = ItinerarySearchOptions(),

  val mapId: Int? = null,
)
