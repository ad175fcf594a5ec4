/*
 * Flags that exclude kinds of passage from an itinerary search, all off by default.
 */
package app.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not the class name, identifies it in serialized form.
 */
@Serializable
@SerialName("com.garviro.sdk.core.model.services.parameters.ItinerarySearchOptions")
data class ItinerarySearchOptions(
  val avoidStairs: Boolean = false,
  val avoidEscalators: Boolean = false,
  val avoidElevators: Boolean = false,
  val avoidMovingWalkways: Boolean = false,
  val avoidTicketRestrictedAreas: Boolean = false,
)
