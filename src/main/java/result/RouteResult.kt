package result

import com.garviro.sdk.core.model.entities.Itinerary
import kotlinx.serialization.Serializable

/**
 * The routing service's answer to one itinerary request; a missing list reads as empty.
 */
@Serializable
data class RouteResult(
    val itineraries: List<Itinerary> = emptyList()
)
